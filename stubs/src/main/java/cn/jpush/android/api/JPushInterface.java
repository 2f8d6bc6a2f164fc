// Stand-in for the JPush push service: this install is never registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * The registration id stored for this install, "" when it has none (it never gets one here).
     */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
