/*
 * Gson model for one section of the aggregation reply: type selects which list holds its rows, as
 * checkData reads them (1 keywords, 2 photoList, 3 articleTogetherList, 4 askList). The lists
 * start empty, so an absent JSON key leaves them empty, while an explicit null still replaces
 * them, which is why checks test for both.
 */
package com.lorroro.m.ui.search.searchTag.base;

import com.entity.DiscoveryInfo;
import com.entity.PhotoListInfo;
import com.entity.TopicListInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AggregationItem {

    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name = "";
    @SerializedName("keywords")
    public List<String> keywords = new ArrayList<>();
    @SerializedName("photo_list")
    public List<PhotoListInfo> photoList = new ArrayList<>();
    @SerializedName("article_together_list")
    public List<DiscoveryInfo> articleTogetherList = new ArrayList<>();
    @SerializedName("ask_list")
    public List<TopicListInfo> askList = new ArrayList<>();
    @SerializedName("is_over")
    public String isOver;
    @SerializedName("data")
    public Banner2 data;

    static class Banner2 {
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("link")
        public String link;
    }
}
