/*
 * Pairs an optional photo publish payload with an optional video publish payload, and tracks a
 * failure flag that can be changed. The kind is read from which payload is non-null. isPhoto and
 * isVideo each test one field, so both are true if both payloads are passed and both are false if
 * neither is.
 */
package com.lorroro.m.entity;

import org.jetbrains.annotations.Nullable;

public final class BackPublishInfoDelegate {
    @Nullable
    private final BackgroundPublishInfo backgroundPublishInfo;
    @Nullable
    private final BackgroundPublishVideoInfo backgroundPublishVideoInfo;
    /**
     * Starts false. Only setPublishFail changes it, because both payloads are final.
     */
    private boolean isPublishFail;

    public BackPublishInfoDelegate(@Nullable BackgroundPublishInfo backgroundPublishInfo, @Nullable BackgroundPublishVideoInfo backgroundPublishVideoInfo) {
        this.backgroundPublishInfo = backgroundPublishInfo;
        this.backgroundPublishVideoInfo = backgroundPublishVideoInfo;
    }

    @Nullable
    public final BackgroundPublishInfo getBackgroundPublishInfo() {
        return this.backgroundPublishInfo;
    }

    @Nullable
    public final BackgroundPublishVideoInfo getBackgroundPublishVideoInfo() {
        return this.backgroundPublishVideoInfo;
    }

    public final boolean isPhoto() {
        return null != this.backgroundPublishInfo;
    }

    public final boolean isPublishFail() {
        return this.isPublishFail;
    }

    public final boolean isVideo() {
        return null != this.backgroundPublishVideoInfo;
    }

    public final void setPublishFail(boolean isPublishFail) {
        this.isPublishFail = isPublishFail;
    }
}
