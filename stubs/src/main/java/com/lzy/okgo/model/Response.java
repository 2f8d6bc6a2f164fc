// Replacement for the OkGo library: the outcome of a request, a converted body or an exception.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private T body;
    private Throwable exception;
    private Call call;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call call, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.call = call;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Call call, okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.call = call;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * The HTTP status, -1 when no answer came.
     */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }
}
