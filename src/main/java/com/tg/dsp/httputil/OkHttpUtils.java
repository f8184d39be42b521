package com.tg.dsp.httputil;

import okhttp3.OkHttpClient;

/**
 * Holds the app's OkHttpClient, built by MyApplication. Without one (a plain JVM run), a default
 * client is used.
 */
public class OkHttpUtils {
    private static OkHttpClient okHttpClient;

    public static void initClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
