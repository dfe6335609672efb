/*
 * Adapter item that holds one int size, fixed at construction and only read afterwards.
 */
package com.lorroro.m.ui.trade.wikiList.bean;

import com.lorroro.adapter.EmptyAdapterStub;

public final class HeadTitleEntity extends EmptyAdapterStub {
    private final int size;

    public HeadTitleEntity(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
