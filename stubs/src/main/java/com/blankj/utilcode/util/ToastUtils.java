// Replacement for the blankj utilcode library: short toasts.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shown at once on the calling thread, with no cancel of an earlier toast, unlike utilcode,
     * which posts to the main thread and replaces the previous toast.
     */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
