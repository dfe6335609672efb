/*
 * Carries an x and y coordinate as two public ints.
 */
package com.lorroro.m.event;

public class ShowMsgDetailsGuideEvent {
    public int x;
    public int y;

    public ShowMsgDetailsGuideEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
