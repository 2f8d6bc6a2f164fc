// Replacement for the blankj utilcode library: logging of several values in one line.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * The first value names the tag and the rest are joined into the message, e.g.
 * d(TAG, "level=", level).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    private static void log(int priority, Object... contents) {
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < contents.length; i++) {
            message.append(contents[i]);
        }
        // The first value becomes the tag here, while utilcode's d and v log every value under the
        // configured global tag.
        Log.println(priority, String.valueOf(contents[0]), message.toString());
    }
}
