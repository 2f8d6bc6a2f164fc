// Replacement for the blankj utilcode library: starting activities without a context at hand.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts clz from the top activity, or from the application in a new task when none is alive.
     */
    public static void startActivity(Class<?> clz) {
        Activity top = Utils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
