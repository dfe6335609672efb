/*
 * Wraps a nullable list of BrandCityShopBean entries, set once in the constructor and returned
 * unchanged by getList.
 */
package com.entity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class BrandCitysBean {
    @Nullable
    private final ArrayList<BrandCityShopBean> list;

    public BrandCitysBean(@Nullable ArrayList<BrandCityShopBean> list) {
        this.list = list;
    }

    @Nullable
    public final ArrayList<BrandCityShopBean> getList() {
        return this.list;
    }
}
