/*
 * Nests an ArticleInfo that pairs HouseInfo with a HouseHeadInfo header; the header holds an int
 * status code and keeps its other values, addtime included, as strings.
 */
package com.lorroro.m.entity;

public class HouseDetailInfo {
    public ArticleInfo article_info;


    public static class ArticleInfo {
        public HouseInfo house_info;
        public HouseHeadInfo head_info;
    }


    public static class HouseHeadInfo {
        public int status;//1:草稿；2：已发布；3：待审核；4：审核未通过；5您删除了该日记；6该日记已被删除
        public String description;
        public String addtime;
        public String title;
        public String is_example;
        public String cover_pic_url;
        public String cover_pic_id;
    }
}
