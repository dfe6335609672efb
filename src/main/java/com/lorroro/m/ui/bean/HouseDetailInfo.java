/*
 * Nests an ArticleInfo holding a HouseHeadInfo with the post's header fields and a HouseInfo. Note
 * that is_example is a String here, while BannerArticleInfo keeps it as an int.
 */
package com.lorroro.m.ui.bean;

/**
 * @brief 上传户型帖子 校验帖子信息Entity
 **/

public class HouseDetailInfo {
    public ArticleInfo article_info;

    public static class ArticleInfo {
        public HouseHeadInfo head_info;
        public HouseInfo house_info;
    }

    public static class HouseHeadInfo {
        public String cover_pic_id;
        public String cover_pic_url;
        public String addtime;
        public String description;
        public int status;
        public String title;
        public String is_example;
    }
}
