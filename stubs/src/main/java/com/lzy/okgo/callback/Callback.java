// Replacement for the OkGo library: what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart runs on the thread that calls execute, convertResponse on the network worker, and
 * onSuccess or onError, then onFinish, on the main thread.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    /**
     * Turns the raw answer into the body; a throw makes the request fail with it.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
