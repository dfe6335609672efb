/*
 * Event pairing a previous-page string with a content item. The fields are public and also have
 * accessors. The constructor takes the page before the content, the reverse of the field order.
 */
package com.lorroro.m.event;

import com.entity.ContentInfo;

public class PrePageContentEvent {
    public ContentInfo contentInfo;
    public String prePage;

    public PrePageContentEvent(String prePage, ContentInfo contentInfo) {
        this.prePage = prePage;
        this.contentInfo = contentInfo;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public String getPrePage() {
        return prePage;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }
}
