package com.lorroro.m.ui.eventbus;

/**
 * A picture was chosen in the banner picker's photo wall; url is its file path.
 */
public class ImageEvent {
    private final String url;

    public ImageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
