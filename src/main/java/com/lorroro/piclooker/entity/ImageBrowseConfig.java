/*
 * Gathers the options for opening the image browser: grouping, start position, download flags, the
 * image list, analytics parameters, and the covers and listener. It is Serializable, but the
 * covers and listener are transient. Serialization skips them, so a deserialized copy holds null
 * for all three.
 */
package com.lorroro.piclooker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ImageBrowseConfig implements Serializable {

    private boolean canGroup;

    /**
     * Index into imageUrlList of the image to show first; it is not range-checked here.
     */
    private int showPosition;

    /**
     * Downloading is on unless turned off; the other flags default to false and showPosition
     * defaults to 0.
     */
    private boolean canDownloadImage = true;

    private boolean downloadNoWaterMarkPermission;

    @Nullable
    private List<ImageEntity> imageUrlList = new ArrayList<>();

    @Nullable
    private transient HHZBaseImageBrowseCover topCover;

    @Nullable
    private transient HHZBaseImageBrowseCover bottomCover;

    @Nullable
    private transient HHZImageBrowseListener imageBrowseListener;

    /**
     * Not transient, so its runtime type must also be serializable for this object to serialize.
     */
    @Nullable
    private AnalysisParam analysis;

    @Nullable
    public final AnalysisParam getAnalysis() {
        return this.analysis;
    }

    public final void setAnalysis(@Nullable AnalysisParam analysis) {
        this.analysis = analysis;
    }

    public final boolean getDownloadNoWaterMarkPermission() {
        return downloadNoWaterMarkPermission;
    }

    public final void setDownloadNoWaterMarkPermission(boolean canDownloadNoWaterMark) {
        this.downloadNoWaterMarkPermission = canDownloadNoWaterMark;
    }

    public final boolean getCanGroup() {
        return this.canGroup;
    }

    public final void setCanGroup(boolean canGroup) {
        this.canGroup = canGroup;
    }

    public final int getShowPosition() {
        return this.showPosition;
    }

    public final void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }

    public final boolean getCanDownloadImage() {
        return this.canDownloadImage;
    }

    public final void setCanDownloadImage(boolean canDownloadImage) {
        this.canDownloadImage = canDownloadImage;
    }

    @Nullable
    public final HHZBaseImageBrowseCover getTopCover() {
        return this.topCover;
    }

    public final void setTopCover(@Nullable HHZBaseImageBrowseCover topCover) {
        this.topCover = topCover;
    }

    @Nullable
    public final HHZBaseImageBrowseCover getBottomCover() {
        return this.bottomCover;
    }

    public final void setBottomCover(@Nullable HHZBaseImageBrowseCover bottomCover) {
        this.bottomCover = bottomCover;
    }

    @Nullable
    public final HHZImageBrowseListener getImageBrowseListener() {
        return this.imageBrowseListener;
    }

    public final void setImageBrowseListener(@Nullable HHZImageBrowseListener imageBrowseListener) {
        this.imageBrowseListener = imageBrowseListener;
    }

    @Nullable
    public final List<ImageEntity> getImageUrlList() {
        return this.imageUrlList;
    }

    public final void setImageUrlList(@Nullable List<ImageEntity> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
