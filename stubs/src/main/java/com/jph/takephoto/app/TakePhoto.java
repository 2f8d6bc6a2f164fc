// Replacement for the TakePhoto library: takes a picture with the camera or from the album.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

/**
 * The owning activity forwards its state and results here; the outcome goes to a
 * {@link TakeResultListener}.
 */
public interface TakePhoto {
    /**
     * Asks a camera app to write a picture to outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Asks for a picture from the album.
     */
    void onPickFromGallery();

    /**
     * Compresses the following pictures within config's limits.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
