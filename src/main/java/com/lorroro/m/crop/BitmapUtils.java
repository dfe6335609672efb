package com.lorroro.m.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtils {

    /**
     * Adds empty space to a bitmap so it is square.
     *
     * @param color the color of the empty space that is added
     */
    public static Bitmap addPadding(Bitmap bmp, int color) {
        Bitmap bmpWithBorder;
        // Null in gives null out.
        if (bmp == null) {
            bmpWithBorder = null;
        } else {
            // The side is the longer edge and the shorter one is centered. Example: 400x300 gives
            // 400x400 with left 0, top 50.
            int fullSize = Math.max(bmp.getWidth(), bmp.getHeight());
            bmpWithBorder = Bitmap.createBitmap(fullSize, fullSize, bmp.getConfig());
            Canvas canvas = new Canvas(bmpWithBorder);
            canvas.drawColor(color);
            int fullTop = bmp.getHeight() > bmp.getWidth() ?
                    0
                    : (bmp.getWidth() - bmp.getHeight()) / 2;
            int fullLeft = bmp.getWidth() > bmp.getHeight() ?
                    0
                    : (bmp.getHeight() - bmp.getWidth()) / 2;
            canvas.drawBitmap(bmp, fullLeft, fullTop, null);
        }

        return bmpWithBorder;
    }

}
