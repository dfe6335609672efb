/*
 * Base for an item drawn in its own 0..width, 0..height space and placed on the StickerView by a
 * single Matrix. The corner, center, hit-test, scale and angle helpers all derive from that
 * matrix, so changing it moves them together.
 */
package com.lorroro.piclooker.ui.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 贴纸: 在自身 0..width, 0..height 的坐标里绘制, matrix 把它放到 StickerView 上 (平移、缩放、旋转、翻转)
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public abstract Sticker setAlpha(@IntRange(from = 0, to = 255) int alpha);

    public void release() {
    }

    /**
     * 四个角在 StickerView 上的位置: 左上、右上、左下、右下
     */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /**
     * 点 (x, y) 是否落在贴纸上
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as a zero scale, has no inverse, so that sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public float getCurrentScale() {
        matrix.getValues(matrixValues);
        // This is the length of the first column, which rotation and flips leave alone: scale 2
        // turned 90 degrees gives hypot(0, 2) = 2.
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        matrix.getValues(matrixValues);
        // For an unflipped sticker, MSCALE_X = s·cos a and MSKEW_X = -s·sin a, so atan2 returns a:
        // 30 after postRotate(30).
        return (float) Math.toDegrees(Math.atan2(-matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
    }
}
