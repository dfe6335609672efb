/*
 * Event that carries a photo publish job, a video publish job, or both. Either field may be null
 * and nothing checks that at least one is set, so receivers must test each getter.
 */
package com.lorroro.m.event;

import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;

import org.jetbrains.annotations.Nullable;

public final class BackgroundPublishEvent {
    @Nullable
    private final BackgroundPublishInfo publishInfo;
    @Nullable
    private final BackgroundPublishVideoInfo publishVideoInfo;

    public BackgroundPublishEvent(@Nullable BackgroundPublishInfo backgroundPublishInfo, @Nullable BackgroundPublishVideoInfo backgroundPublishVideoInfo) {
        this.publishInfo = backgroundPublishInfo;
        this.publishVideoInfo = backgroundPublishVideoInfo;
    }

    @Nullable
    public final BackgroundPublishInfo getPublishInfo() {
        return this.publishInfo;
    }

    @Nullable
    public final BackgroundPublishVideoInfo getPublishVideoInfo() {
        return this.publishVideoInfo;
    }
}
