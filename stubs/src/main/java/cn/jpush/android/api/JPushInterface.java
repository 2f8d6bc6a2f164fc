// Stand-in for the JPush push service: this install is never registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * The registration id of this install: "" as it never gets one here.
     */
    public static String getRegistrationID(Context context) {
        // The context argument is ignored here.
        return "";
    }
}
