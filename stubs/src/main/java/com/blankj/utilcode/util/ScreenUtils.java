// Replacement for the blankj utilcode library: orientation and screen adaptation by density.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Scales the activity's density so that the screen width is designWidthInDp dp.
     */
    public static void adaptScreen4VerticalSlide(Activity activity, int designWidthInDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        adapt(activity, dm.widthPixels, designWidthInDp);
    }

    /**
     * Scales the activity's density so that the screen height is designHeightInDp dp.
     */
    public static void adaptScreen4HorizontalSlide(Activity activity, int designHeightInDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        adapt(activity, dm.heightPixels, designHeightInDp);
    }

    /**
     * Only the activity's display metrics change here, while utilcode also copies the new density
     * into the application's metrics.
     */
    private static void adapt(Activity activity, int sizeInPx, int sizeInDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = sizeInPx / (float) sizeInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * activity.getResources().getConfiguration().fontScale;
    }
}
