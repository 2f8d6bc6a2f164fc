// Replacement for the OkGo library: request builder that sends on OkHttp and answers a Callback.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Collects url and params, then sends them asynchronously. The callback's onStart runs on the
 * calling thread, convertResponse on OkHttp's worker, and onSuccess/onError plus onFinish on the
 * main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();
    protected File upFile;

    public Request(String url) {
        this.url = url;
    }

    /**
     * The tag is dropped here, unlike OkGo, which keeps it so that cancelTag can cancel the
     * request.
     */
    public R tag(Object tag) {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /**
     * A file param makes the body multipart.
     */
    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    /**
     * The file becomes the whole body; the params then go in the query string.
     */
    public R upFile(File file) {
        upFile = file;
        return (R) this;
    }

    /**
     * Builds the OkHttp request from what was collected.
     */
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        RequestBody body;
        if (upFile != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            body = RequestBody.create(OCTET_STREAM, upFile);
        } else if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).post(body).build();
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    if (!rawResponse.isSuccessful()) {
                        throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                    }
                    response = Response.success(callback.convertResponse(rawResponse));
                } catch (Throwable t) {
                    response = Response.error(t);
                } finally {
                    rawResponse.close();
                }
                deliver(response);
            }

            private void deliver(final Response<T> response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
