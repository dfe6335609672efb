/*
 * Holds a page of discovery rows with an is_over flag and last_id, plus two recommendation lists.
 * All three lists start empty rather than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class DiscoveryAndBannerInfo {
    public ArrayList<DiscoveryInfo> rows = new ArrayList<>();
    public int is_over ;
    public String last_id;
    public ArrayList<PhotoHomeInfo> recommend_list = new ArrayList<PhotoHomeInfo>();
    public ArrayList<PhotoListInfo> recommend_photo = new ArrayList<>();

}
