/*
 * Plain data holder for one search aggregation entry, with public fields and a nested Banner
 * holding a link and an image URL. A new instance starts with an empty name and empty lists, while
 * type, data and is_over start as 0 or null.
 */
package com.lorroro.m.ui.search.searchTag.base;

import com.lorroro.m.entity.DiscoveryInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.TopicListInfo;

import java.util.ArrayList;
import java.util.List;

public class Aggregation {

    public String name = "";
    public int type;
    public Banner data;
    public List<String> keywords =new ArrayList<>();
    public List<PhotoListInfo> photo_list = new ArrayList<>();
    public String is_over;
    public List<DiscoveryInfo> article_together_list = new ArrayList<>();
    public List<TopicListInfo> ask_list = new ArrayList<>();

    static class Banner {
        public String link;
        public String img_url;
    }
}
