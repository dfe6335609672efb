/*
 * Event carrying an int position. The field is package-private, so classes in other packages must
 * use the accessors.
 */
package com.lorroro.m.event;

public class PositionEvent {
    int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
