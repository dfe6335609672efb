/*
 * Passes one collection change as a single mutable Info object. Each addData or deleteData call
 * overwrites tab and isAdd but sets only the one data field that matches its argument type,
 * leaving the other two as they were. So an add of a photo followed by an add of an article leaves
 * both photoData and articleData filled.
 */
package com.lorroro.m.event;

import com.lorroro.m.entity.DiscoveryInfo;
import com.lorroro.m.entity.FeedAnswerInfo;
import com.lorroro.m.entity.PhotoListInfo;

/**
 * 查看新增的收藏数据传送数据
 */

public class IMCollectEvent {


    Info info = new Info();

    public void addData(String tab, PhotoListInfo info) {
        this.info.photoData = info;
        this.info.tab = tab;
        this.info.isAdd = true;
    }

    /**
     * Only photo data has a delete path. It sets isAdd to false, while the other data fields keep
     * any earlier values.
     */
    public void deleteData(String tab, PhotoListInfo info) {
        this.info.photoData = info;
        this.info.tab = tab;
        this.info.isAdd = false;
    }

    public void addData(String tab, DiscoveryInfo info) {
        this.info.articleData = info;
        this.info.tab = tab;
        this.info.isAdd = true;
    }

    public void addData(String tab, FeedAnswerInfo info) {
        this.info.answerData = info;
        this.info.tab = tab;
        this.info.isAdd = true;
    }

    /**
     * Returns the event's own Info instance, so changes made by a caller are seen by every other
     * holder of this event.
     */
    public Info getData() {
        return info;
    }


    public static class Info {
        public String tab;
        public PhotoListInfo photoData;
        public DiscoveryInfo articleData;
        public FeedAnswerInfo answerData;
        public boolean isAdd;
    }
}
