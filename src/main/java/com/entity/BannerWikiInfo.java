/*
 * Immutable pair of a goods image and a month number, both nullable, set once in the constructor
 * and exposed only through getters.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class BannerWikiInfo {
    @Nullable
    private final String goods_img;
    @Nullable
    private final Integer month;

    public BannerWikiInfo(@Nullable String goods_img, @Nullable Integer month) {
        this.goods_img = goods_img;
        this.month = month;
    }

    @Nullable
    public final String getGoods_img() {
        return this.goods_img;
    }

    @Nullable
    public final Integer getMonth() {
        return this.month;
    }
}
