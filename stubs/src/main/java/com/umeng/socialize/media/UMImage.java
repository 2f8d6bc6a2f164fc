// Stand-in for the Umeng share and sign-in service: an image attached to a share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * Keeps neither argument.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
