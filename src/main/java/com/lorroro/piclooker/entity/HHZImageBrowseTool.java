/*
 * Holds the browser's covers, listener and image list across screens in static fields, reached
 * through the single INSTANCE. Because the fields are static, anything set here stays referenced
 * until onDestroy nulls all four.
 */
package com.lorroro.piclooker.entity;

import android.annotation.SuppressLint;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lint's static-field-leak warning is suppressed because the cover fields are static.
 */
@SuppressLint("StaticFieldLeak")
public final class HHZImageBrowseTool {

    public final static int IMAGE_LIST_MAX_SIZE = 1000;
    @NotNull
    public static final HHZImageBrowseTool INSTANCE = new HHZImageBrowseTool();
    @Nullable
    private static HHZBaseImageBrowseCover topCover;
    @Nullable
    private static HHZBaseImageBrowseCover bottomCover;
    @Nullable
    private static HHZImageBrowseListener imageBrowseListener;
    @Nullable
    private static List<ImageEntity> imageUrlList;

    /**
     * Clears every stored reference in one call; each getter returns null afterwards until its
     * setter is called again.
     */
    public final void onDestroy() {
        bottomCover = null;
        topCover = null;
        imageBrowseListener = null;
        imageUrlList = null;
    }

    @Nullable
    public final HHZBaseImageBrowseCover getTopCover() {
        return topCover;
    }

    public final void setTopCover(@Nullable HHZBaseImageBrowseCover v) {
        topCover = v;
    }

    @Nullable
    public final HHZBaseImageBrowseCover getBottomCover() {
        return bottomCover;
    }

    public final void setBottomCover(@Nullable HHZBaseImageBrowseCover v) {
        bottomCover = v;
    }

    @Nullable
    public final HHZImageBrowseListener getImageBrowseListener() {
        return imageBrowseListener;
    }

    public final void setImageBrowseListener(@Nullable HHZImageBrowseListener v) {
        imageBrowseListener = v;
    }

    @Nullable
    public final List<ImageEntity> getImageUrlList() {
        return imageUrlList;
    }

    public final void setImageUrlList(@Nullable List<ImageEntity> imageUrlList) {
        HHZImageBrowseTool.imageUrlList = imageUrlList;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private HHZImageBrowseTool() {
    }
}
