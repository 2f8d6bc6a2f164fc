/*
 * convertResponse finds T by reflection on the concrete callback's class, parses the body with a
 * new Gson each time and checks the envelope. onError turns the failure's message into a toast.
 * Because T comes from the class declaration, each callback must be a subclass with a concrete
 * type argument.
 */
package com.cz.zztoutiao.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the body with Gson into the type argument of the (anonymous) subclass. An LzyResponse
 * whose code is not 0 becomes an error carrying its msg, which onError shows as a toast.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The first parameterized superclass up the chain gives T, e.g. an anonymous
        // DialogCallback<LzyResponse<UserBean>> gives LzyResponse<UserBean>.
        Type superType = getClass().getGenericSuperclass();
        // Raw classes between the concrete subclass and the first generic superclass are skipped.
        while (!(superType instanceof ParameterizedType)) {
            superType = ((Class<?>) superType).getGenericSuperclass();
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        // The body is read into a string once; it can't be read a second time afterwards.
        T data = new Gson().fromJson(response.body().string(), type);
        // Types other than LzyResponse are returned without any check.
        if (data instanceof LzyResponse && ((LzyResponse) data).code != 0) {
            throw new IllegalStateException(((LzyResponse) data).msg);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
