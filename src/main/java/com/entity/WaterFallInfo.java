/*
 * A page of waterfall or search results. It holds paging fields (count, is_over, last_id, total),
 * two content lists, banner and carousel data, and suggestion text. All fields are public, and
 * both lists start empty so readers can iterate them before data arrives.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class WaterFallInfo {

    public int count;//": 20,
    public int is_over;// ": 0,
    public String search_type;//": 1,              // 搜索类型，1：图；2：帖；3：设计师；5:提问；7:标签实景，6，标签主营品牌
    public String last_id;//": b11RGZvl1
    public String time;

    public List<ContentInfo> list = new ArrayList<>();
    public ArrayList<ContentInfo> rows = new ArrayList<>();
    public ItemBannerInfo banner_info;
    public int is_need_login;

    public String isAdminTag = "0";
    public int total;
    public SearchSuggestBean search_suggest;//灰色字体
    public  RollingLaternInfo carousel_banner;



    // 模块灰色字体
    public static class SearchSuggestBean{
        public  String  search_field;

        public List<String> suggest_field;

        public String suggest_text;

        // 热门建议
        public String hot_suggest_text;
        // 标签建议，用于搜索标签
        public String search_tag_suggest_text;
    }
}
