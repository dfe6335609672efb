/*
 * Holds a page of goods, each wrapped in HhzContentExtend, together with a page of stores. Either
 * part may be null, as the annotations state, so callers check each getter's result before use.
 * Both are set through the constructor and can be replaced later through the final setters.
 */
package com.entity;

import com.entity.content.HhzContentExtend;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class AssociatedGoodsAndStores {

    @Nullable
    private ApiList<HhzContentExtend<MallGoodsInfo>> goodsList;

    @Nullable
    private Rows<StoreInfo> storesList;


    public AssociatedGoodsAndStores(@Nullable ApiList<HhzContentExtend<MallGoodsInfo>> goodsList, @Nullable Rows<StoreInfo> storesList) {
        this.goodsList = goodsList;
        this.storesList = storesList;
    }

    @Nullable
    public final ApiList<HhzContentExtend<MallGoodsInfo>> getGoodsList() {
        return goodsList;
    }


    @Nullable
    public final Rows<StoreInfo> getStoresList() {
        return storesList;
    }

    public final void setGoodsList(@Nullable ApiList<HhzContentExtend<MallGoodsInfo>> goodsList) {
        this.goodsList = goodsList;
    }


    public final void setStoresList(@Nullable Rows<StoreInfo> storesList) {
        this.storesList = storesList;
    }
}
