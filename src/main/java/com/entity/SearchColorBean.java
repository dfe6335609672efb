/*
 * Immutable color filter option with label text, an image and a color value, mapped by Gson from
 * same-named JSON keys; every field may be null.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SearchColorBean {
    @SerializedName("color_img")
    @Nullable
    private final String color_img;
    @SerializedName("color_value")
    @Nullable
    private final String color_value;
    @SerializedName("text")
    @Nullable
    private final String text;
    /**
     * The constructor takes text first, then image and value, which differs from the field
     * declaration order, so positional callers must follow this order.
     */
    public SearchColorBean(@Nullable String text, @Nullable String color_img, @Nullable String color_value) {
        this.text = text;
        this.color_img = color_img;
        this.color_value = color_value;
    }

    @Nullable
    public final String getColor_img() {
        return color_img;
    }

    @Nullable
    public final String getColor_value() {
        return color_value;
    }

    @Nullable
    public final String getText() {
        return text;
    }
}
