/*
 * Keeps one lazily made TakePhoto per activity and hands it the lifecycle calls it needs: the
 * creation state, the saved state and every activity result. The default result callbacks only
 * log, so a subclass that wants the picture overrides them.
 */
package com.cz.zztoutiao.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * Screen that can take a picture: owns a TakePhoto, forwards its state and activity results to
 * it, and receives the outcome in takeSuccess, takeFail or takeCancel.
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores a pending camera output before init() runs in BaseActivity.onCreate.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super, so TakePhoto's pending state is in the bundle that onCreate later
        // restores.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto, whatever its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity serves as both the context and the result listener.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the compressed path of the first image, so it expects the result to hold at least
        // one image.
        Log.i(TAG, "takeSuccess: " + result.getImages().get(0).getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
