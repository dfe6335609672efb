/*
 * Decodes, crops, scales and saves bitmaps. decodeSampledBitmap reads the image bounds first, asks
 * calculateInSampleSize for a power-of-two factor against the screen size, then decodes for real.
 * decodeRotatedBitmap builds on that decode. cropToSquare and saveSquareBitmapToMediaStore cut the
 * same square, and the latter also writes it to MediaStore. saveBitmapToFile writes a JPEG into a
 * fixed directory. The ratio helpers turn sizes into width/height values, falling back to 1.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.lorroro.base.utils.bitmap.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Runs in two stages. The first doubles the factor while both half-dimensions still exceed the
     * limits. The second doubles again while the estimated pixel count exceeds twice the allowed
     * area. Example: a 4000x3000 image with limits 1080x1920 skips stage one (1500 < 1920). In
     * stage two, 12,000,000 > 4,147,200 gives 2 (6,000,000), then 4 (3,000,000), and the result is
     * 4. An image inside both limits returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;

        if (imageHeight > maxHeight || imageWidth > maxWidth) {
            int halfHeight = imageHeight / 2;
            int halfWidth = imageWidth / 2;
            while (halfHeight / inSampleSize > maxHeight && halfWidth / inSampleSize > maxWidth) {
                inSampleSize *= 2;
            }

            //we can stop if the bitmap size is below twice the requested pixels
            long totalPixels = imageWidth * imageHeight / inSampleSize;
            long totalReqPixelsCap = maxWidth * maxHeight * 2;
            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The limit is the default display size in pixels. data must be non-null because its length is
     * read.
     */
    public static Bitmap decodeSampledBitmap(Context context, byte[] data) {
        // First decode with inJustDecodeBounds=true to check dimensions
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int rw = 0, rh = 0;
        Point point = new Point();
        // Point-based getSize is used from API 13. Older devices fall back to getWidth and
        // getHeight.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
            rw = point.x;
            rh = point.y;
        } else {
            //noinspection deprecation
            rw = display.getWidth();
            //noinspection deprecation
            rh = display.getHeight();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. Its return
        // value is ignored.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int ds = calculateInSampleSize(options, rw, rh);
        // Decode bitmap with inSampleSize set
        options.inSampleSize = ds;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // BitmapFactory returns null when the bytes cannot be decoded, and that null is passed on.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * A portrait source gives a square of side width, starting mTopCoverHeight rows down. A
     * landscape or square source gives side height, starting mTopCoverHeight columns in. Example:
     * 1080x1920 with cover 200 takes rows 200 to 1280. The offset plus the side must fit in the
     * source, otherwise createBitmap throws.
     */
    public static Bitmap cropToSquare(Context context, Bitmap src, int mTopCoverHeight) {
        Bitmap desBitmap;
        if (src.getHeight() > src.getWidth()) {
            desBitmap = Bitmap.createBitmap(src, 0, mTopCoverHeight, src.getWidth(), src.getWidth());
        } else {
            desBitmap = Bitmap.createBitmap(src, mTopCoverHeight, 0, src.getHeight(), src.getHeight());
        }
        return desBitmap;
    }

    /**
     * Example: 1920 and 1080 give about 1.78. Both dimensions non-positive gives 1.0f.
     */
    public static float safeAspectRatio(int width, int height) {
        if (width <= 0 && height <= 0) {
            return 1.0f;
        }
        // A zero height also yields 1.0f.
        if (height == 0) {
            return 1.0f;
        }
        return (float) width / height;
    }

    public static float getImageAspectRatio(String _localPhotoPath) {
        float ratio = 1;
        if (TextUtils.isEmpty(_localPhotoPath)) {
            return ratio;
        }

        try {
            float[] scale = ImageUtils.getImageSize(_localPhotoPath);
            // scale is read as {width, height}. Any exception while reading the size falls back to
            // 1.
            ratio = scale[0] / scale[1];
        } catch (Exception e) {
            return ratio;
        }
        return ratio;
    }

    /**
     * Each axis is scaled independently, so the aspect ratio can change. Example: 200x100 to
     * 100x100 uses factors 0.5 and 1. The origin bitmap is neither recycled nor changed.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    /**
     * The intermediate decode is recycled after rotation, so only the rotated copy is kept.
     * Example: 90 degrees turns 1080x1920 into 1920x1080. An angle of 0 returns the decode
     * unchanged.
     */
    public static Bitmap decodeRotatedBitmap(Context context, int rotationAngle, byte[] data) {
        Bitmap cameraBitmap = decodeSampledBitmap(context, data);
        if (rotationAngle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            Bitmap rotatedBitmap = Bitmap.createBitmap(cameraBitmap, 0, 0, cameraBitmap.getWidth(), cameraBitmap.getHeight(), matrix, false);
            cameraBitmap.recycle();
            cameraBitmap = rotatedBitmap;
        }
        return cameraBitmap;
    }

    public static boolean saveBitmapToFile(Context context, Bitmap bmp) {
        String dir = AppConstants.IMAGE_SAVE_DIR;
        File destDir = new File(dir);
        if (!destDir.exists()) {
            // mkdir creates only the last path level, and its result is not checked.
            destDir.mkdir();
        }
        // The file name is the current time in milliseconds plus ".jpg". JPEG quality is 60.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(destDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean save = bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast lets the media index pick up the new file. The result is whatever
            // compress reported, or false on IOException.
            context.sendBroadcast(intent);

            return save;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Crops exactly like cropToSquare, then writes a quality-100 JPEG to MediaStore. Returns null
     * when the insert or the write fails.
     */
    @SuppressLint("SimpleDateFormat")
    public static Uri saveSquareBitmapToMediaStore(Context context, Bitmap mBitmap, int mTopCoverHeight) {
        Bitmap desBitmap;
        if (mBitmap.getHeight() > mBitmap.getWidth()) {
            desBitmap = Bitmap.createBitmap(mBitmap, 0, mTopCoverHeight, mBitmap.getWidth(), mBitmap.getWidth());
        } else {
            desBitmap = Bitmap.createBitmap(mBitmap, mTopCoverHeight, 0, mBitmap.getHeight(), mBitmap.getHeight());
        }
        // Dump the file
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "IMG_" + timeStamp + ".jpg";

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // MediaStore date columns are in seconds, hence the division by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

        Uri itemURI = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (itemURI != null) {
            try (FileOutputStream out = (FileOutputStream) resolver.openOutputStream(itemURI)) {
                desBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // The row inserted above is deleted on a write failure, so no empty entry is left
                // behind.
                resolver.delete(itemURI, null, null);
                return null;
            }
        }

        // The scan broadcast is sent with the inserted content URI after a successful write.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(itemURI);
        context.sendBroadcast(scanIntent);

        return itemURI;
    }

    /**
     * Returns the short side over the long side, so both 1920x1080 and 1080x1920 give 0.5625.
     */
    public static float getNormalizedRatio(float width,float height){
        float imgScale = width/height;
        if (imgScale > 1) {
           imgScale = height/width;
        }
        return imgScale;
    }

}
