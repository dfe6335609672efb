/*
 * Event pairing an int index with a string id. Both are set only by the constructor, because there
 * are no setters.
 */
package com.lorroro.m.event;

public class IndexIdEvent {
    private int index;
    private String id;

    public IndexIdEvent(int index, String id) {
        this.index = index;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }
}
