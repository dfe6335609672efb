/*
 * Gson model for a part of a search response that pairs an optional banner, read from
 * "banner_info", with a list of SearchTag entries read from "list". Either field stays null when
 * its key is absent, and both setters accept null, so each field must be checked before use.
 */
package com.lorroro.m.ui.search.entity;

import com.entity.SearchTag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class MergeInfoBean {
    @SerializedName("banner_info")
    @Nullable
    private BannerBean bannerBean;
    @SerializedName("list")
    @Nullable
    private ArrayList<SearchTag> list;

    @Nullable
    public final BannerBean getBannerBean() {
        return this.bannerBean;
    }

    @Nullable
    public final ArrayList<SearchTag> getList() {
        return this.list;
    }

    public final void setBannerBean(@Nullable BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public final void setList(@Nullable ArrayList<SearchTag> list) {
        this.list = list;
    }


}
