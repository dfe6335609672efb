package com.entity;

import org.jetbrains.annotations.Nullable;

public final class ActivityReward {
    private int type;
    /**
     * Both strings start as empty text, but the setters accept null, so readers must still handle
     * null.
     */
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

    public final void setCover_img(@Nullable String str) {
        this.cover_img = str;
    }

    public final void setLink(@Nullable String str) {
        this.link = str;
    }

    public final void setType(int i) {
        this.type = i;
    }


}
