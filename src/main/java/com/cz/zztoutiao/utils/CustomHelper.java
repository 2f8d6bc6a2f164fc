/*
 * Turns compression on for every call, then starts either a camera capture or an album pick. The
 * result comes back through the TakePhoto's listener.
 */
package com.cz.zztoutiao.utils;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Starts taking a picture with compression on: at most 800 pixels on the longer side and about
 * 200 KB.
 */
public class CustomHelper {

    /**
     * @param type 0 takes a picture with the camera into a new file in the cache dir, 1 picks one
     *             from the album
     * @param crop not used: pictures are never cropped
     */
    public static void TakePhoto(TakePhoto takePhoto, int type, boolean crop) {
        // 200 * 1024 is 204800 bytes.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(800).create(), false);
        if (type == 0) {
            // The timestamp in the name gives each capture its own file.
            File file = new File(Utils.getApp().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            // Any type other than 0, not only 1, picks from the album.
            takePhoto.onPickFromGallery();
        }
    }
}
