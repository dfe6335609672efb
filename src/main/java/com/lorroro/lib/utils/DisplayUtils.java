/*
 * Converts between dp, sp and px and sizes views from the screen width. Every conversion reads
 * metrics, which takes the context's display metrics or, for a null context, the system ones; the
 * many int dp-to-px names all end in dipToPx. The setView methods derive a width from
 * getScreenWidth and leave the height to setViewSize.
 */
package com.lorroro.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * dp/px 换算与按屏幕宽度设置 View 尺寸。
 * The context-free methods read the system display metrics, which match the app's on a phone.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // is 27.5 + 0.5, giving 28 px.
        return (int) (dip * metrics(context).density + 0.5f);
    }

    public static int dipToPx(float dip) {
        return dipToPx(null, dip);
    }

    public static int dipToPxSystem(float dip) {
        return dipToPx(null, dip);
    }

    public static int dipToPixels(float dip) {
        return dipToPx(null, dip);
    }

    public static int dip2px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    public static int dip2px(float dip) {
        return dipToPx(null, dip);
    }

    public static int dp2px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    public static int dp2px(float dip) {
        return dipToPx(null, dip);
    }

    public static int dipToPxByDensity(Context context, float dip) {
        return dipToPx(context, dip);
    }

    public static float dipToPxFloat(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics(context));
    }

    public static float dipToPxExact(float dip) {
        return dipToPxFloat(null, dip);
    }

    /**
     * sp 值换算成 px
     */
    public static float dipToSp(Context context, float sp) {
        // Uses the sp factor, which follows the user's font size setting, so the result can differ
        // from the dp one.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static int pxToDip(Context context, float px) {
        // Rounds like dipToPx: 28 px at density 2.75 is about 10.18 + 0.5, giving 10 dp.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int pxToDip(Context context, int px) {
        return pxToDip(context, (float) px);
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework's status_bar_height dimen by name; returns 0 when no such id
        // exists.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static void setViewSize(View view, int width, int imageHeight, int imageWidth) {
        // A non-positive imageWidth returns before the division below, leaving the view's size as
        // it was.
        if (view == null || imageWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, 0);
        }
        params.width = width;
        // The long product keeps width * imageHeight from overflowing int; width 1080 with
        // imageHeight 3000 and imageWidth 4000 gives 1080 * 3000 / 4000 = 810.
        params.height = (int) ((long) width * imageHeight / imageWidth);
        view.setLayoutParams(params);
    }

    /**
     * 宽为屏幕宽度的 1/columns，高按图片宽高比
     */
    public static void setViewSizeByRatio(View view, int imageHeight, int imageWidth, int columns) {
        // Math.max treats a columns of 0 or less as one column, so the division never goes by
        // zero.
        setViewSize(view, getScreenWidth() / Math.max(columns, 1), imageHeight, imageWidth);
    }

    /**
     * 宽为屏幕宽度除以 scale，高按图片宽高比
     */
    public static void setViewHeightByRatio(View view, int imageHeight, int imageWidth, float scale) {
        setViewSize(view, (int) (getScreenWidth() / scale), imageHeight, imageWidth);
    }

    /**
     * 宽为屏幕宽度减去 padding，高按图片宽高比
     */
    public static void setViewHeightByWidth(View view, int imageHeight, int imageWidth, int padding) {
        setViewSize(view, getScreenWidth() - padding, imageHeight, imageWidth);
    }

    /**
     * columns 列，每列两侧各留 spacing
     */
    public static void setViewSizeByGrid(View view, int imageHeight, int imageWidth, int columns, int spacing) {
        // spacing is taken columns + 1 times: 1080 wide, 3 columns and spacing 15 give (1080 - 60)
        // / 3 = 340.
        setViewSize(view, (getScreenWidth() - spacing * (columns + 1)) / Math.max(columns, 1), imageHeight, imageWidth);
    }

    /**
     * 屏幕宽度减去 offset 后分成 columns 列，宽:高 = ratioWidth:ratioHeight（如主题标签的 25:8）
     */
    public static void setViewSizeByGridOffset(View view, int ratioWidth, int ratioHeight, int columns, int offset) {
        // ratioHeight goes in as the image height and ratioWidth as the width, so 25:8 on a 340 px
        // width gives 340 * 8 / 25 = 108.
        setViewSize(view, (getScreenWidth() - offset) / Math.max(columns, 1), ratioHeight, ratioWidth);
    }

    /**
     * 正方形，columns 列之间留 spacing
     */
    public static void setViewSquareByColumns(View view, int spacing, int columns) {
        // Passing 1 by 1 makes the height equal the width; spacing is taken columns - 1 times,
        // only between columns.
        setViewSize(view, (getScreenWidth() - spacing * (columns - 1)) / Math.max(columns, 1), 1, 1);
    }

    /**
     * 圆角裁剪：view 按 radius 的圆角矩形裁剪（corners 为调用方给的圆角种类，四角都圆）
     */
    public static void setViewCorner(View view, int radius, int corners) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // v's size is read each time the outline is requested, not when the provider is
                // set.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
