/*
 * Event pairing a type string with an int count. Both are fixed at construction, because only
 * getters exist.
 */
package com.lorroro.m.event;

public class TypeCountEvent {
    private String type;
    private int count;

    public TypeCountEvent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
