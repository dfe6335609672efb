package com.lorroro.m.ui.publish.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lorroro.m.app.JApplication;

/**
 * Saves a video's cover into the draft thumbnail folder, named after the cover kind and the time.
 */
public class ThumbnailSaver {

    /**
     * Writes the bitmap as name_TIME.jpeg; returns its path, "" when writing fails.
     */
    public static String saveThumbnail(String name, Bitmap bitmap) {
        Context context = JApplication.getInstance().getAppContext();
        return VideoDraftUtil.saveBitmap(bitmap, VideoDraftUtil.getSaveEditThumbnailDir(context),
                name + "_" + System.currentTimeMillis() + ".jpeg");
    }

    /**
     * Saves a copy of the image at path as the cover; "" when there is none to read.
     */
    public static String saveThumbnailPath(String name, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        String saved = saveThumbnail(name, bitmap);
        bitmap.recycle();
        return saved;
    }
}
