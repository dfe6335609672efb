/*
 * Event object carrying a GuideTag plus a Boolean flag; the one-argument constructor leaves the
 * flag at false.
 */
package com.lorroro.m.ui.eventbus;

import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;

public class GuideTagEvent {
    private GuideTag tag;
    /**
     * Boxed, so setBle or the two-argument constructor can store null, and getBle then returns
     * null.
     */
    private Boolean ble = false;

    public GuideTagEvent(GuideTag tag) {
        this.tag = tag;
    }

    public GuideTagEvent(GuideTag tag, Boolean ble) {
        this.tag = tag;
        this.ble = ble;
    }

    public Boolean getBle() {
        return ble;
    }

    public void setBle(Boolean ble) {
        this.ble = ble;
    }

    public GuideTag getTag() {
        return tag;
    }

    public void setTag(GuideTag tag) {
        this.tag = tag;
    }
}
