package com.lorroro.m.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bitmap helpers for image views that are let go by hand.
 */
public class PicUtil {

    /**
     * Clears the view's image and recycles the bitmap it showed, so its memory is freed before the
     * view goes. A view without a bitmap is only cleared.
     */
    public static void recycleView(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        view.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
