/*
 * Same shape as StartTabBean, but the four icons are int drawable resource ids rather than
 * strings; statSign stays a nullable string. Every field is final, so an instance cannot change
 * once built.
 */
package com.entity;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class StartTabBeanNew {
    @SerializedName("icon")
    private final int icon;
    @SerializedName("icon_sel")
    private final int icon_sel;
    @SerializedName("dark_icon")
    private final int dark_icon;
    @SerializedName("dark_icon_sel")
    private final int dark_icon_sel;
    @SerializedName("statSign")
    @Nullable
    private final String statSign;

    public final int getIcon() {
        return this.icon;
    }

    public final int getIcon_sel() {
        return this.icon_sel;
    }

    public final int getDark_icon() {
        return this.dark_icon;
    }

    public final int getDark_icon_sel() {
        return this.dark_icon_sel;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    public StartTabBeanNew(@DrawableRes int icon, @DrawableRes int icon_sel, @DrawableRes int dark_icon, @DrawableRes int dark_icon_sel, @Nullable String statSign) {
        this.icon = icon;
        this.icon_sel = icon_sel;
        this.dark_icon = dark_icon;
        this.dark_icon_sel = dark_icon_sel;
        this.statSign = statSign;
    }
}
