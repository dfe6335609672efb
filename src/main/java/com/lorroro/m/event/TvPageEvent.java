package com.lorroro.m.event;

/**
 * The state of the video on a banner page (0 while it plays), so that the page counter above it
 * can hide.
 */
public class TvPageEvent {
    public int videoState;

    public TvPageEvent(int videoState) {
        this.videoState = videoState;
    }
}
