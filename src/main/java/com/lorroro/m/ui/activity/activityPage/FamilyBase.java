/*
 * Data holder for one page of banner items and banner activities, plus a last-page flag.
 */
package com.lorroro.m.ui.activity.activityPage;

import com.entity.BannerActivity;
import com.entity.ItemBannerInfo;

import java.util.List;

public class FamilyBase {
    public List<ItemBannerInfo> bannerInfoList;
    public List<BannerActivity> bannerActivities;

    public int is_over; // 是否最后一页
    public FamilyBase() {
    }
}
