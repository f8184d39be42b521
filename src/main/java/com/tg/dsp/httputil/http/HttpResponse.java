/*
 * Base envelope that request() parses every reply into; result decides failure and msg carries the
 * error text.
 */
package com.tg.dsp.httputil.http;

public class HttpResponse {
    public String result; //"failure" on error
    public String msg;

    @Override
    public String toString() {
        return "HttpResponse{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
