package com.lorroro.m.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Pictures that the first-generation screens keep in the app's folder (the avatar the photo wall
 * saves) and the round form that they show of one.
 */
public class ImageTools {

    /** The picture saved as path/photoName, or null where there is none. */
    public static Bitmap getPhotoFromSDCard(String path, String photoName) {
        return BitmapFactory.decodeFile(path + "/" + photoName);
    }

    /** The largest centred circle of bitmap, the rest transparent. */
    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }
}
