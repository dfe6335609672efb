/*
 * Event pairing a status string with an int position. Both are fixed at construction, because only
 * getters exist.
 */
package com.lorroro.m.event;

public class StatusPositionEvent {
    private String status;
    private int position;

    public StatusPositionEvent(String status, int position) {
        this.status = status;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }
}
