/*
 * Styling helpers for views. One tints a collapsing toolbar's scrims with a color picked from a
 * downloaded image. The other gives a view a solid rounded background sized in dp. Neither keeps
 * state, and the toolbar method returns before the color is applied because the image arrives
 * through a callback.
 */
package com.lorroro.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ViewStyleUtils {


    /**
     * The color is applied only once the loader calls back. On failure, or with a null or recycled
     * bitmap, the toolbar keeps its current scrim colors.
     */
    public static void setToolbarColorFromImage(CollapsingToolbarLayout collapsingToolbarLayout, String image) {
        BaseHhzImageLoader.fetchBitmap(collapsingToolbarLayout.getContext(), image, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // Palette.generate analyses the bitmap synchronously inside the callback.
                Palette palette = Palette.generate(bitmap);
                Palette.Swatch swatch = palette.getMutedSwatch();

                // 取不到时依次尝试其他色板
                if (swatch == null) {
                    swatch = palette.getVibrantSwatch();
                }
                if (swatch == null) {
                    swatch = palette.getDominantSwatch();
                }
                if (swatch == null) {
                    swatch = palette.getDarkMutedSwatch();
                }
                if (swatch == null) {
                    swatch = palette.getDarkVibrantSwatch();
                }
                if (swatch == null) {
                    swatch = palette.getLightMutedSwatch();
                }
                if (swatch == null) {
                    swatch = palette.getLightVibrantSwatch();
                }
                // If every swatch is null nothing changes; otherwise the content and status bar
                // scrims get the same color.
                if (swatch != null) {
                    int color = swatch.getRgb();
                    collapsingToolbarLayout.setContentScrimColor(color);
                    collapsingToolbarLayout.setStatusBarScrimColor(color);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }



    /**
     * 设置圆角背景
     */
    public static void setRoundedBackground(View view, int colorId, int radius) {
        // radius is in dp and is converted to pixels here; colorId is a color resource id, not a
        // color value.
        float conner = DisplayUtils.dipToPx(view.getContext(), radius);
        GradientDrawable bgGd = new GradientDrawable();
        bgGd.setCornerRadius(conner);
        bgGd.setColor(view.getContext().getResources().getColor(colorId));
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(bgGd);
        } else {
            view.setBackground(bgGd);
        }
    }
}
