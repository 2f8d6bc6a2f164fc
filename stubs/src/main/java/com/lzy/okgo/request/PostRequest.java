// Replacement for the OkGo library: a POST request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * POST with a form body, a multipart body when a file param is set, or the raw file of upFile.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
