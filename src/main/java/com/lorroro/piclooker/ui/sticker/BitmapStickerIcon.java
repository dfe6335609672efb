/*
 * Draws a corner button's drawable as a square centred on a point and remembers that point for
 * isHit. isHit tests touches against a circle of the same radius there, so it only matches where
 * the icon was last drawn.
 */
package com.lorroro.piclooker.ui.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 画在当前贴纸一个角上的按钮; position: 0 左上, 1 右上, 2 左下, 3 右下
 */
public class BitmapStickerIcon {

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    int getPosition() {
        return position;
    }

    float getRadius() {
        // Half the larger side: a 48×40 drawable gives 24, so it is drawn into a 48×48 square.
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        int r = (int) getRadius();
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }

    boolean isHit(float touchX, float touchY) {
        float r = getRadius();
        // Compares squared distances, so no square root is needed; a touch exactly on the circle
        // counts as a hit.
        return (touchX - x) * (touchX - x) + (touchY - y) * (touchY - y) <= r * r;
    }
}
