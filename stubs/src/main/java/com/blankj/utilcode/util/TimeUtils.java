// Replacement for the blankj utilcode library: formatting of epoch milliseconds.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Formats millis as "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2String(long millis) {
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
