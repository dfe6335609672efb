/*
 * Holds five optional configuration objects of types APM, WebConfig, ABConfig, ImgConfig and
 * VideoConfig. They are set once through the constructor, kept in final fields and returned by
 * nullable getters.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfBean {
    @Nullable
    private final APM Apm;
    @Nullable
    private final WebConfig config;
    @Nullable
    private final ABConfig ab;
    @Nullable
    private final ImgConfig img;
    @Nullable
    private final VideoConfig video;


    /**
     * Any argument may be null, and none is validated.
     */
    public ConfBean(@Nullable APM apm, @Nullable WebConfig config, @Nullable ABConfig ab, @Nullable ImgConfig img, @Nullable VideoConfig videoConfig) {
        Apm = apm;
        this.config = config;
        this.ab = ab;
        this.img = img;
        video = videoConfig;
    }

    @Nullable
    public final ABConfig getAb() {
        return ab;
    }

    @Nullable
    public final APM getApm() {
        return Apm;
    }

    @Nullable
    public final WebConfig getConfig() {
        return config;
    }

    @Nullable
    public final ImgConfig getImg() {
        return img;
    }

    @Nullable
    public final VideoConfig getVideo() {
        return video;
    }


    /**
     * The text includes only Apm, config and ab, and leaves out img and video.
     */
    @Override
    @NotNull
    public String toString() {
        return "ConfBean(Apm=" + this.Apm + ", config=" + this.config + ", ab=" + this.ab + ')';
    }

    
}
