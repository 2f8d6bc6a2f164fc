// Replacement for the blankj utilcode library: logging of several values in one line.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * With more than one value the first names the tag and the rest are joined into the message,
 * e.g. d(TAG, "level=", level).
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

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        String tag = "LogUtils";
        int start = 0;
        if (contents.length > 1) {
            tag = String.valueOf(contents[0]);
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            message.append(contents[i]);
        }
        Log.println(priority, tag, message.toString());
    }
}
