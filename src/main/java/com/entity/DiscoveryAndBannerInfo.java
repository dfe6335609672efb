/*
 * Holds two lists of DiscoveryInfo (rows and list), an is_over int, a last_id string and two
 * recommendation lists of PhotoHomeInfo and PhotoListInfo. Every list starts empty rather than
 * null.
 */
package com.entity;

import java.util.ArrayList;

public class DiscoveryAndBannerInfo {
    public ArrayList<DiscoveryInfo> rows = new ArrayList<>();
    public int is_over;
    public String last_id;

    public ArrayList<DiscoveryInfo> list = new ArrayList<>();

    public ArrayList<PhotoHomeInfo> recommend_list=new ArrayList<>();
    public ArrayList<PhotoListInfo> recommend_photo=new ArrayList<>();
}
