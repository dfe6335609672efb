/*
 * Mutable reward record holding a type code, a cover image and a link. The two strings start as
 * empty strings, but the setters accept null, so readers must handle both.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class ActivityReward {
    private int type;
    @Nullable
    private String cover_img = "";
    @Nullable
    private String link = "";

    @Nullable
    public final String getCover_img() {
        return this.cover_img;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCover_img(@Nullable String cover_img) {
        this.cover_img = cover_img;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setType(int type) {
        this.type = type;
    }


}
