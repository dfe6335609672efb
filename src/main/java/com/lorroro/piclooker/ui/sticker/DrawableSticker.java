/*
 * Wraps one Drawable as a sticker whose width and height are the drawable's intrinsic size.
 * Drawing applies the matrix from the Sticker base class and paints the drawable into bounds
 * anchored at the origin, so position, scale and rotation all come from that matrix.
 */
package com.lorroro.piclooker.ui.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker {

    private Drawable drawable;
    private Rect realBounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are taken from the drawable's intrinsic size (again whenever it is replaced),
        // and draw() reuses them on every frame.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    @NonNull
    public DrawableSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // Alpha is set on the drawable itself rather than kept on the sticker.
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public DrawableSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore keep the sticker matrix from carrying over to whatever the canvas draws
        // next.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    @NonNull
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

}
