/*
 * Groups a list of banner items with one subject item and a line of text; content_list starts
 * empty, not null.
 */
package com.entity;

import java.util.ArrayList;

public class DryCargoGroupInfo {

    public ArrayList<ItemBannerInfo> content_list = new ArrayList<>();  // 干货列表
    public ItemBannerInfo subject_info;  // 专题信息
    public String top_text;  // 文案
}
