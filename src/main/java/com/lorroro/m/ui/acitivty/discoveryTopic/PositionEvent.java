/*
 * Immutable event that carries a position, a padding and a tag, with the tag constants FILTER and
 * FILTER_IN_RECYCLERVIEW defined next to it.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

public class PositionEvent {
    public final int position;
    public final int padding;
    public final int tag;
    public static final int FILTER = 0;
    public static final int FILTER_IN_RECYCLERVIEW = 1;
    public PositionEvent(int position, int padding, int tag) {
        this.position = position;
        this.padding = padding;
        this.tag = tag;
    }
}
