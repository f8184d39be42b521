/*
 * Wraps one OkHttp client bound to a base domain and turns its asynchronous calls into a three-way
 * status callback. Public calls such as getStoreProductId build a Request and hand it to
 * request(), which enqueues it, reads the whole body, parses it with Gson into a subclass of
 * HttpResponse and maps the outcome to -1, 0 or 1. userID and token are shared state, set after
 * construction and read by getRequestUrl. OkHttp delivers each callback on its own worker thread,
 * not the caller's, so UI work must be posted back by the receiver.
 */
package com.tg.dsp.httputil.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tg.dsp.model.model.StoreProductInfoResponseModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    private static final String TAG = HttpRequests.class.getSimpleName();
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    private final String domain;
    /**
     * Empty until the setters run, so URLs built before then carry empty userID and token
     * parameters.
     */
    private String userID = "";
    private String token = "";

    public interface OnResponseCallback<T> {
        /**
         * data is null for -1 and is the parsed response object for 0 and 1.
         */
        void onResponse(int status, String message, T data);//0=错误/1=成功/-1=请求超时
    }

    @SuppressWarnings("CanBeFinal")
    private final OkHttpClient okHttpClient;

    private HeartBeatCallback heartBeatCallback = null;

    public void setUserID(String userID) { this.userID = userID; }

    public void setToken(String token) { this.token = token; }

    public void setHeartBeatCallback(HeartBeatCallback heartBeatCallback) { this.heartBeatCallback = heartBeatCallback; }

    /**
     * The logging interceptor at BODY level writes full headers and bodies through
     * HttpInteraptorLog; connect, read and write each time out after 5 seconds and then surface as
     * status -1.
     */
    public HttpRequests(final String domain) {
        this.domain = domain;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpInteraptorLog());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        this.okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    private String getRequestUrl(String request) {
        // Values are inserted without URL encoding; for example, domain "D", request "/x", userID
        // "7" and token "abc" give "D/x?userID=7&token=abc".
        return this.domain.concat(String.format("%s?userID=%s&token=%s", request, this.userID, this.token));
    }

    public interface HeartBeatCallback {
        void onHeartBeatResponse(String message);
    }

    /**
     * Returns at once and cancels on a separate thread; each cancelled call then reaches onFailure
     * and is reported with status -1.
     */
    public void cancelAllRequests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpRequests.this.okHttpClient.dispatcher().cancelAll();
            }
        }).start();
    }

    private <R extends HttpResponse> void request(final Request request, final Class<R> cls, final OnResponseCallback<R> callback) {
        this.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onResponse(-1, "网络请求超时，请检查网络", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads and closes the entire body; the HTTP status code is never consulted, so
                // only the parsed result field decides success.
                String r = response.body().string();
                Gson gson = new Gson();
                try {
                    final HttpResponse s = gson.fromJson(r, cls);
                    // An empty body makes Gson return null, which is routed into the same
                    // parse-failure path as malformed JSON.
                    if (s == null) throw new JsonSyntaxException("empty response body");
                    // Only the exact text "failure" counts as an error; any other value, including
                    // a missing result, is reported as success with status 1.
                    if ("failure".equals(s.result)) {
                        // The concatenation turns a missing msg into the text "null" rather than a
                        // null message.
                        String err = "" + s.msg;
                        if (callback != null) callback.onResponse(0, err, (R) s);
                    } else {
                        if (callback != null) callback.onResponse(1, "", (R) s);
                    }
                } catch (JsonSyntaxException ex) {
                    // Parse errors reuse this callback's onFailure, so the caller sees status -1
                    // and the timeout message just as for a network failure.
                    this.onFailure(call, new IOException(ex.getMessage()));
                }
            }
        });
    }

    public void getStoreProductId(String materialCode, OnResponseCallback<StoreProductInfoResponseModel> callback){

        // The POST body is empty; the material code travels only in the query string, unencoded,
        // and no userID or token is appended.
        RequestBody requestBody = RequestBody.create(MEDIA_JSON, "");
        request(new Request.Builder()
                        .url(this.domain.concat("/openapi/goods/get_productid_bycode").concat(String.format("?material_code=%s", materialCode)))
                        .post(requestBody)
                        .build(),
                StoreProductInfoResponseModel.class, (status, message, model) -> {
                    if (callback != null) callback.onResponse(status, message, model);
                });

    }


    /**
     * Fluent wrapper over JSONObject: each put returns the same builder, a repeated key replaces
     * the earlier value, and build() serialises the accumulated object.
     */
    private class JsonBuilder {
        private JSONObject obj;
        public JsonBuilder() {this.obj = new JSONObject();}
        public JsonBuilder put(String key, int value) throws JSONException { obj.put(key, value); return this; }
        public JsonBuilder put(String key, long value) throws JSONException { obj.put(key, value); return this; }
        public JsonBuilder put(String key, double value) throws JSONException { obj.put(key, value); return this; }
        public JsonBuilder put(String key, String value) throws JSONException { obj.put(key, value); return this; }
        public JsonBuilder put(String key, JSONObject value) throws JSONException { obj.put(key, value); return this; }
        public String build() { return obj.toString(); }
    }

    private class HttpInteraptorLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) { Log.i("HttpRequest", message); }
    }
}
