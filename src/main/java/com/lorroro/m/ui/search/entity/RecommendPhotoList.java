/*
 * Gson model for one page of ContentInfo items under "list", plus the integer "is_over" flag. The
 * list is null when its key is missing, and is_over is then 0. The accessors only read and replace
 * the fields.
 */
package com.lorroro.m.ui.search.entity;

import com.entity.ContentInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class RecommendPhotoList {
    @SerializedName("list")
    @Nullable
    private ArrayList<ContentInfo> list;
    @SerializedName("is_over")
    private int is_over;

    @Nullable
    public final ArrayList<ContentInfo> getList() {
        return this.list;
    }

    public final int is_over() {
        return this.is_over;
    }

    public final void setList(@Nullable ArrayList<ContentInfo> list) {
        this.list = list;
    }

    public final void set_over(int is_over) {
        this.is_over = is_over;
    }
}
