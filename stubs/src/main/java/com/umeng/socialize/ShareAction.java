// Stand-in for the Umeng share and sign-in service: a share that always succeeds and is remembered.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share() records what was shared in {@link #lastShared}, calls onStart, then posts onResult to
 * the main thread.
 */
public class ShareAction {

    /** What one share sent. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;

        Shared(SHARE_MEDIA platform, UMWeb web) {
            this.platform = platform;
            this.url = web.toUrl();
            this.title = web.getTitle();
            this.description = web.getDescription();
        }
    }

    /** The latest share of this process, null before any. */
    public static volatile Shared lastShared;

    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    /**
     * The activity is ignored.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Nothing is sent and no app opens, so onError and onCancel never fire here, unlike the real
     * SDK.
     */
    public void share() {
        lastShared = new Shared(platform, web);
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        l.onStart(p);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onResult(p);
            }
        });
    }
}
