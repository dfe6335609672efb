/*
 * Mutable pair of a store count and a store list, both nullable, with plain getters and setters.
 */
package com.entity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class StoreSumBean {
    @Nullable
    private Integer count;
    @Nullable
    private ArrayList<StoreInfo> list;

    @Nullable
    public final Integer getCount() {
        return this.count;
    }

    public final void setCount(@Nullable Integer count) {
        this.count = count;
    }

    @Nullable
    public final ArrayList<StoreInfo> getList() {
        return this.list;
    }

    public final void setList(@Nullable ArrayList<StoreInfo> list) {
        this.list = list;
    }

    /**
     * count is a boxed Integer, so an absent count stays null rather than becoming 0. Nothing here
     * ties it to the size of the list.
     */
    public StoreSumBean(@Nullable Integer count, @Nullable ArrayList<StoreInfo> list) {
        this.count = count;
        this.list = list;
    }
}
