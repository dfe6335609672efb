/*
 * Plain data holder with public fields for a list of banner activities, a list of banner items and
 * an is_over int.
 */
package com.lorroro.m.ui.acitivty.activityPage;

import com.lorroro.m.ui.bean.BannerActivity;
import com.lorroro.m.ui.bean.ItemBannerInfo;

import java.util.List;

public class FamilyBase {
    public List<BannerActivity> bannerActivities;
    public List<ItemBannerInfo> bannerInfoList;
    public int is_over;
}
