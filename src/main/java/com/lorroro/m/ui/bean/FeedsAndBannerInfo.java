/*
 * Holds feed items and recommended banners, both as lists that start empty rather than null.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.FeedNewInfo;
import com.lorroro.m.entity.PhotoHomeInfo;

import java.util.ArrayList;

public class FeedsAndBannerInfo {
    public ArrayList<FeedNewInfo> feeds = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_banner = new ArrayList<>();
}
