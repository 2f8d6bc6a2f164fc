// Replacement for the blankj utilcode library: starting activities without a context at hand.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts clz from the top activity.
     */
    public static void startActivity(Class<?> clz) {
        // With no live activity this stub throws, where utilcode falls back to starting from the
        // application.
        Activity top = Utils.getTopActivity();
        top.startActivity(new Intent(top, clz));
    }
}
