package com.lorroro.m.ui.eventbus;

/**
 * A photo was edited (its remark or tags saved); refresh says whether the photo's page reloads it.
 */
public class ImageRefreshEvent {
    private final boolean refresh;

    public ImageRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
