/*
 * Event built on the base Event class that carries a content list and a changed flag, both set
 * through setters after construction. The list may stay null, and changed starts false.
 */
package com.lorroro.m.event;

import com.entity.ContentInfo;
import com.lorroro.base.eventbus.Event;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class ContentListEvent extends Event {
    private boolean changed;
    @Nullable
    private ArrayList<ContentInfo> contentInfos;

    @Nullable
    public final ArrayList<ContentInfo> getContentInfos() {
        return this.contentInfos;
    }

    public final boolean isChanged() {
        return this.changed;
    }

    public final void setContentInfos(@Nullable ArrayList<ContentInfo> contentInfos) {
        this.contentInfos = contentInfos;
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }
}
