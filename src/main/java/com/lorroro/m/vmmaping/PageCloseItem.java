/*
 * Holds one nullable page id, set once in the constructor and marked by the mapping annotations as
 * the primary key within the page_close mapping space.
 */
package com.lorroro.m.vmmaping;

import com.lorroro.vmmapping.annotation.Mappable;
import com.lorroro.vmmapping.annotation.PrimaryKey;

import org.jetbrains.annotations.Nullable;

@Mappable(mappingSpaces = "page_close")
public final class PageCloseItem {
    @PrimaryKey
    @Nullable
    private final String pageId;

    @Nullable
    public final String getPageId() {
        return this.pageId;
    }

    public PageCloseItem(@Nullable String pageId) {
        super();
        this.pageId = pageId;
    }
}
