/*
 * Holds a photo, its analytics source and its list position as a plain Gson-mapped bean with
 * getters and setters.
 */
package com.lorroro.m.ui.photo.cover;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PhotoCoverInfo {
    @SerializedName("fromAnalysisInfo")
    @Nullable
    private FromAnalysisInfo fromAnalysisInfo;

    @SerializedName("photo")
    @Nullable
    private PhotoListInfo photo;

    /**
     * Without a SerializedName annotation, Gson maps index by its field name; the photo and source
     * fields may be null.
     */
    private int index;
    public final int getIndex() {
        return this.index;
    }

    @Nullable
    public final FromAnalysisInfo getFromAnalysisInfo() {
        return this.fromAnalysisInfo;
    }

    @Nullable
    public final PhotoListInfo getPhoto() {
        return this.photo;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setFromAnalysisInfo(@Nullable FromAnalysisInfo fromAnalysisInfo) {
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    public final void setPhoto(@Nullable PhotoListInfo photo) {
        this.photo = photo;
    }
}
