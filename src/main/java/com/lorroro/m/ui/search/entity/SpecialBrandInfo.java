/*
 * Gson model that pairs an integer "type" with a list of SBrandInfo under "data". Both fields
 * start with defaults, type 1 and an empty list, and keep them when their keys are missing. A JSON
 * null or setSBrandListInfo(null) can still leave the list null.
 */
package com.lorroro.m.ui.search.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class SpecialBrandInfo {
    @SerializedName("type")
    private int type = 1;
    @SerializedName("data")
    @Nullable
    private ArrayList<SBrandInfo> sBrandListInfo = new ArrayList<>();

    @Nullable
    public final ArrayList<SBrandInfo> getSBrandListInfo() {
        return this.sBrandListInfo;
    }

    public final void setSBrandListInfo(@Nullable ArrayList<SBrandInfo> sBrandListInfo) {
        this.sBrandListInfo = sBrandListInfo;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
