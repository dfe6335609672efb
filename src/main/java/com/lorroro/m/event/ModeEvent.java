/*
 * Event carrying an int mode. STATE_DEFAULT is 0 and STATE_ACTIVE is 1, but the constructor and
 * setter accept any int.
 */
package com.lorroro.m.event;

public class ModeEvent {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DEFAULT = 0;
    private int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
