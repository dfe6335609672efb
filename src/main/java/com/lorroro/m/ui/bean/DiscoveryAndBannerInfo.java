/*
 * Holds discovery rows and recommended banners, both starting as empty lists, plus an is_over flag
 * and a last_id string.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.PhotoHomeInfo;

import java.util.ArrayList;

public class DiscoveryAndBannerInfo {
    public ArrayList<DiscoveryInfo> rows = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_banner = new ArrayList<>();
    public int is_over;
    public String last_id;
}
