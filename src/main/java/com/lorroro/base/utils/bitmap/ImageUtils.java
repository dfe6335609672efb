package com.lorroro.base.utils.bitmap;

import android.graphics.BitmapFactory;

/**
 * Image file helpers that read only the file header.
 */
public class ImageUtils {

    /**
     * @return {width, height} of the image file, without decoding its pixels
     */
    public static float[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new float[]{options.outWidth, options.outHeight};
    }
}
