/*
 * House detail holder: article_info wraps a head section and a HouseInfo. The head section has
 * cover fields, a title, a time, an example flag, a description and a status that defaults to 3.
 */
package com.entity;

public class HouseDetailInfo {

    public ArticleInfo article_info;

    public static class ArticleInfo {
        public HouseHeadInfo head_info;
        public HouseInfo house_info;
    }

    public static class HouseHeadInfo {
        public String cover_pic_url;
        public String cover_pic_id;
        public String cover_pic_path;
        public String title;
        public String addtime;
        public String is_example;
        public String description;

        public int status = 3;
    }
}
