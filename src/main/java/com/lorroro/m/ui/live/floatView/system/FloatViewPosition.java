/*
 * Holds a mutable pair of integer offsets, X and Y, both zero until set; the setters accept any
 * int, negatives included.
 */
package com.lorroro.m.ui.live.floatView.system;

public final class FloatViewPosition {

    private int offsetX;
    private int offsetY;

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(int x) {
        this.offsetX = x;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(int y) {
        this.offsetY = y;
    }

}
