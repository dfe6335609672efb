/*
 * Pairs a LiveGuideInfo with its counter for one banner.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.PhotoDeedInfo;

public class BannerGuide {
    //布局文件对应的Entity
    public LiveGuideInfo guide_info;
    public PhotoDeedInfo counter;
}
