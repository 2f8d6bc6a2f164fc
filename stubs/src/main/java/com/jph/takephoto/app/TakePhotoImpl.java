// Replacement for the TakePhoto library: camera or album picture → compressed copy in the cache dir.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera or album for a result, then writes the chosen picture as a JPEG into the
 * activity's cache dir, downsampled to maxPixel and re-encoded at lower quality until it fits
 * maxSize, and reports the copy through the listener.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final String KEY_OUT_PUT_URI = "takephoto_out_put_uri";
    private static final String KEY_COMPRESS_CONFIG = "takephoto_compress_config";
    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private Uri mOutPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
            mCompressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, mOutPutUri);
        outState.putSerializable(KEY_COMPRESS_CONFIG, mCompressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, while the library shows a progress dialog during
        // compression.
        mCompressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        startForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(new TImage(null)), "no app to take a picture");
        }
    }

    /**
     * Handles only the requests started here; other request codes are left alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? mOutPutUri : data == null ? null : data.getData();
        try {
            if (source == null) {
                throw new IOException("no picture was returned");
            }
            mListener.takeSuccess(TResult.of(new TImage(compress(source))));
        } catch (IOException e) {
            mListener.takeFail(TResult.of(new TImage(null)), e.getMessage());
        }
    }

    /**
     * @return the path of the JPEG copy written into the cache dir
     */
    private String compress(Uri source) throws IOException {
        // This path is reached only after onEnableCompress in this stub, while the library, given
        // no config, reports the original picture uncompressed.
        int maxPixel = mCompressConfig.getMaxPixel();
        int maxSize = mCompressConfig.getMaxSize();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxPixel) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File file = new File(mActivity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getAbsolutePath();
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = mActivity.getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new IOException("cannot read " + source);
            }
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
