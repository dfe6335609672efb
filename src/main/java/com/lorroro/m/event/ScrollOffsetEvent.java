/*
 * Event carrying horizontal and vertical scroll offsets as floats. They are fixed at construction,
 * because only getters exist.
 */
package com.lorroro.m.event;

public class ScrollOffsetEvent {
    private float offsetX;
    private float offsetY;

    public ScrollOffsetEvent(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }
}
