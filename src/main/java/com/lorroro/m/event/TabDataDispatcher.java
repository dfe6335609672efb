/*
 * Holds one TabState that every setter writes into. Each setter stores its data, records the tab
 * type and sets visible: true for the three normal setters, false for setPhotoListDataSilently.
 * Earlier data is never cleared, so the state can hold photo, discovery and feed-answer data from
 * different calls at once. getTabState returns the same live object, so later setter calls change
 * what callers already hold.
 */
package com.lorroro.m.event;

import com.entity.DiscoveryInfo;
import com.entity.FeedAnswerInfo;
import com.entity.PhotoListInfo;

/**
 * @Title: Tab的数据分发类
 */

public class TabDataDispatcher {

    TabState tabState = new TabState();

    public void setDiscoveryData(String tabType, DiscoveryInfo discoveryData) {
        this.tabState.discovery = discoveryData;
        this.tabState.tab = tabType;
        this.tabState.visible = true;
    }

    public void setFeedAnswerData(String tabType, FeedAnswerInfo discoveryData) {
        this.tabState.feedAnswer = discoveryData;
        this.tabState.tab = tabType;
        this.tabState.visible = true;
    }

    public void setPhotoListData(String tabType, PhotoListInfo photoListInfo) {
        this.tabState.photoList = photoListInfo;
        this.tabState.tab = tabType;
        this.tabState.visible = true;
    }

    public void setPhotoListDataSilently(String tabType, PhotoListInfo photoListInfo) {
        this.tabState.photoList = photoListInfo;
        this.tabState.tab = tabType;
        this.tabState.visible = false;
    }

    public TabState getTabState() {
        return tabState;
    }

    public static class TabState {
        public String tab;
        public PhotoListInfo photoList;
        public DiscoveryInfo discovery;
        public FeedAnswerInfo feedAnswer;
        public boolean visible;
    }
}
