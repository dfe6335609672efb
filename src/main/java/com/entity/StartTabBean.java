/*
 * Immutable tab-bar icon set: normal and selected icon strings for light and dark modes, plus a
 * statSign value. Values come from the constructor or, through Gson, from the JSON keys named in
 * @SerializedName. Only getters are exposed.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class StartTabBean {
    @SerializedName("icon")
    @Nullable
    private final String icon;
    @SerializedName("icon_sel")
    @Nullable
    private final String icon_sel;
    @SerializedName("dark_icon")
    @Nullable
    private final String dark_icon;
    @SerializedName("dark_icon_sel")
    @Nullable
    private final String dark_icon_sel;
    @SerializedName("statSign")
    @Nullable
    private final String statSign;

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getIcon_sel() {
        return this.icon_sel;
    }

    @Nullable
    public final String getDark_icon() {
        return this.dark_icon;
    }

    @Nullable
    public final String getDark_icon_sel() {
        return this.dark_icon_sel;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    /**
     * Any argument may be null, and the getters return exactly what was stored, with no fallback
     * between light and dark icons.
     */
    public StartTabBean(@Nullable String icon, @Nullable String icon_sel, @Nullable String dark_icon, @Nullable String dark_icon_sel, @Nullable String statSign) {
        this.icon = icon;
        this.icon_sel = icon_sel;
        this.dark_icon = dark_icon;
        this.dark_icon_sel = dark_icon_sel;
        this.statSign = statSign;
    }
}
