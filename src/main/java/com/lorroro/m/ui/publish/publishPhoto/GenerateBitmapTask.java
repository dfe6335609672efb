/*
 * Decodes an image from a file path or content URI on a background thread, downsampled to fit the
 * device's maximum bitmap size and corrected for EXIF rotation and mirroring. The constructor
 * normalizes the location, doInBackground reads the bounds first and then decodes and transforms,
 * and onPostExecute hands a non-null result to the callback on the main thread.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

public class GenerateBitmapTask extends AsyncTask<Void, Void, Bitmap> {
    private GenerateBitmapCallback callback;
    private String imageUri;
    private Context context;

    public GenerateBitmapTask(Context context, String imageUri, GenerateBitmapCallback callback){
        this.callback = callback;
        if (!imageUri.startsWith("content://")){
            imageUri = "file://" + imageUri;
        }
        this.imageUri= imageUri;
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileDescriptor fileDescriptor = null;
        Bitmap decodeSampledBitmap = null;

        boolean decodeAttemptSuccess = false;
        Uri uri = Uri.parse(imageUri);
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            } else return null;
        } catch (FileNotFoundException e) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options, so the sample size can be chosen
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        float maxsize = BitmapLoadUtils.calculateMaxBitmapSize(context);

        int scale = 1;
        // The scale doubles until both sides fit. With a maximum of 4096, a 6000x4000 image gives
        // scale 2 (3000x2000), and a 9000x3000 image gives scale 4 (2250x750).
        if (options.outHeight > maxsize || options.outWidth > maxsize) {
            while ((options.outHeight / scale > maxsize)
                    || (options.outWidth / scale > maxsize)) {
                scale *= 2;
            }
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;

        // Each OutOfMemoryError doubles inSampleSize and decodes again from the same descriptor,
        // trading resolution for memory until a decode completes.
        while (!decodeAttemptSuccess) {
            try {
                decodeSampledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                decodeAttemptSuccess = true;
            } catch (OutOfMemoryError error) {
                options.inSampleSize *= 2;
            }
        }

        if (decodeSampledBitmap == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            BitmapLoadUtils.close(parcelFileDescriptor);
        }
        // The EXIF data is read again from the URI, not from the already decoded bitmap.
        int orientation = BitmapLoadUtils.getExifOrientation(context, uri);
        int rotateAngle = BitmapLoadUtils.exifToDegrees(orientation);
        int mirrorX = BitmapLoadUtils.exifToTranslation(orientation);

        Matrix matrix = new Matrix();
        // Rotation is pre-applied and mirroring post-applied, so the flip acts on the rotated
        // image. A mirrorX of 1 means no flip.
        if (rotateAngle != 0) {
            matrix.preRotate(rotateAngle);
        }
        if (mirrorX != 1) {
            matrix.postScale(mirrorX, 1);
        }
        // An identity matrix returns the decoded bitmap as is, with no transformed copy.
        return matrix.isIdentity()  ? decodeSampledBitmap
        : BitmapLoadUtils.transformBitmap(decodeSampledBitmap, matrix);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A failed decode produces no callback at all, so callers get no notice of failure.
        if (bitmap != null) {
            if (callback != null){
                callback.onBitmapReady(bitmap);
            }
        }
    }

    public interface GenerateBitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
