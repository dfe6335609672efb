/*
 * Immutable EventBus payload giving a filter list's first visible position and its left offset,
 * tagged by source; the adapter's filter row posts FILTER_IN_RECYCLERVIEW.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

public class FindDesignerPositionEvent {
    public static final int FILTER = 0;
    public static final int FILTER_IN_RECYCLERVIEW = 1;

    public final int position;
    public final int padding;
    public final int tag;


    public FindDesignerPositionEvent(int position, int padding, int tag) {
        this.position = position;
        this.padding = padding;
        this.tag = tag;
    }
}
