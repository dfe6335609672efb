/*
 * Mutable wrapper around one nullable StoreInfo, set through the constructor or setStore_info and
 * read through getStore_info.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class StoreInfoBean {
    @Nullable
    private StoreInfo store_info;

    @Nullable
    public final StoreInfo getStore_info() {
        return this.store_info;
    }

    public final void setStore_info(@Nullable StoreInfo storeInfo) {
        this.store_info = storeInfo;
    }

    public StoreInfoBean(@Nullable StoreInfo store_info) {
        this.store_info = store_info;
    }
}
