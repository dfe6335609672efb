/*
 * Immutable event carrying one int count, fixed at construction.
 */
package com.lorroro.m.event;

public final class CountEvent {
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
