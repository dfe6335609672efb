/*
 * Draws Fresco's progress indicator as a ring of fixed diameter, centred in the bounds. It draws a
 * full background ring and then a foreground arc whose sweep follows the drawable level.
 */
package com.lorroro.piclooker.imageloader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * 圆环进度
 */
public class RingProgressDrawable extends ProgressBarDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 0;        // current level
    private int size;
    /**
     * The level runs from 0 to 10000, the range of Android drawable levels.
     */
    private int maxLevel = 10000; // max level

    public RingProgressDrawable(int size) {
        this.size = size;
    }

    /**
     * Sweeps clockwise from the 3 o'clock position, using integer maths. For example, level 2500
     * gives (360 * 2500) / 10000 = 90 degrees. A zero level draws nothing.
     */
    private void drawRing(Canvas canvas, int level, int color) {
        Rect bounds = getBounds();
        RectF ovalRect = new RectF(
                bounds.centerX() - size / 2,
                bounds.centerY() - size / 2,
                bounds.centerX() + size / 2,
                bounds.centerY() + size / 2);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0f);

        if (level!=0)
            canvas.drawArc(ovalRect, 0, (360 * level) / maxLevel, false, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing at all is drawn at level 0 when the bar is set to hide at zero.
        if (getHideWhenZero() && level == 0) {
            return;
        }
        // The background ring is drawn first at full level, so the progress arc is painted over
        // it.
        drawRing(canvas, maxLevel, getBackgroundColor());
        drawRing(canvas, level, getColor());

    }

    @Override
    protected boolean onLevelChange(int newLevel) {
        // The level is stored and a redraw is requested, because draw() reads this field rather
        // than getLevel().
        level = newLevel;
        invalidateSelf();
        return true;
    }
}
