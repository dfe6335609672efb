package com.lorroro.m.event;

/**
 * Posted by the emblem dialog when an emblem's status changes; position is its row in the emblem list.
 */
public class EmblemChangeEvent {
    private final String status;
    private final int position;

    public EmblemChangeEvent(String status, int position) {
        this.status = status;
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
