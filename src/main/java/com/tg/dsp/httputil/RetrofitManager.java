/*
 * getInstance caches one manager keyed by base URL and OkHttpClient, and getDataMethod hands out
 * its ApiService. getObservable turns a raw ResponseBody call into a model: the request and
 * parsing run on the io scheduler, and the result is delivered on the main thread. parse checks
 * status first, so non-success replies reach BaseObserver as ApiException carrying the code.
 */
package com.tg.dsp.httputil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tg.dsp.apiservice.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for ApiService. Replies are the envelope {status, data, errorMsg}: status 1 is parsed
 * into the model, any other status is delivered as an ApiException.
 */
public class RetrofitManager {
    private static RetrofitManager instance;

    private final String baseUrl;
    private final OkHttpClient client;
    private final ApiService apiService;

    private RetrofitManager(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Rebuilt when the base URL setting or the client changes, as with a new Application in each
     * Robolectric test.
     */
    public static synchronized RetrofitManager getInstance() {
        String baseUrl = ApiService.Companion.getBASE_URL();
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        // The URL is compared by value and the client by identity; either change rebuilds the
        // service, so an ApiService fetched earlier stays bound to the old settings.
        if (instance == null || !instance.baseUrl.equals(baseUrl) || instance.client != client) {
            instance = new RetrofitManager(baseUrl, client);
        }
        return instance;
    }

    public ApiService getDataMethod() {
        return apiService;
    }

    public <T> Observable<T> getObservable(Observable<ResponseBody> observable, Class<T> cls) {
        // body.string() reads and closes the body; an IOException or a parse failure in map ends
        // the stream through onError.
        return observable
                .subscribeOn(Schedulers.io())
                .map(body -> parse(body.string(), cls))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> T parse(String json, Class<T> cls) {
        JSONObject envelope = JSON.parseObject(json);
        // getIntValue yields 0 for a missing status, so a reply without one is treated as a
        // failure.
        int status = envelope.getIntValue("status");
        if (status != 1) {
            throw new ApiException(status, envelope.getString("errorMsg"));
        }
        // The whole reply, envelope included, is parsed into cls, which is why the models declare
        // status and data themselves.
        return JSON.parseObject(json, cls);
    }

    public static class ApiException extends RuntimeException {
        /**
         * The reply's status, for example 2 for a reply with status 2; BaseObserver passes it to
         * onHandleError.
         */
        public final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
