/*
 * The dialog exists only when the callback is built with a non-null activity. onStart shows it and
 * onFinish dismisses it; without a dialog both calls do nothing.
 */
package com.cz.zztoutiao.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

/**
 * A JsonCallback that, when given an activity, shows a progress dialog while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    public DialogCallback() {
    }

    public DialogCallback(Activity activity) {
        if (activity != null) {
            dialog = new ProgressDialog(activity);
            // A touch outside the dialog leaves it open; onFinish is what closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
