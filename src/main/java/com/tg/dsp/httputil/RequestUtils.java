/*
 * Wraps a fastjson object as an OkHttp request body, serialized with toJSONString and typed as
 * UTF-8 JSON.
 */
package com.tg.dsp.httputil;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody createJson(JSONObject json) {
        return RequestBody.create(MEDIA_JSON, json.toJSONString());
    }
}
