// Stand-in for the Umeng share and sign-in service: sign-in that returns the profile a test set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> profile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Sets the profile that the next sign-ins return (keys such as openid, name, gender,
     * profile_image_url); null makes them fail.
     */
    public static void setProfile(Map<String, String> data) {
        profile = data;
    }

    /**
     * Calls onStart, then posts onComplete with a copy of the set profile, or onError when none.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = profile == null ? null : new HashMap<>(profile);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, 0, data);
                } else {
                    listener.onError(platform, 0, new IllegalStateException("no account signed in on " + platform));
                }
            }
        });
    }

    /**
     * Empty here, unlike the real SDK, which needs this call to deliver results coming back from
     * the platform app.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
