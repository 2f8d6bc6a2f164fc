// Replacement for the OkGo library: entry point that holds the OkHttp client and creates requests.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient that every request is sent with.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    /**
     * Null until setOkHttpClient is called, unlike OkGo, which builds a default client, so execute
     * throws before then.
     */
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    /**
     * The client used by the next request.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }
}
