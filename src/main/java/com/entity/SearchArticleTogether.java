/*
 * Search result entry pairing an article with its author, text, admin tag and ad flag; type tells
 * a work (1) from a case (2). The nested ArticleInfoBean describes a case by house size,
 * construction, area and status.
 */
package com.entity;

public class SearchArticleTogether {
    public String article_id;
    public int type;//1 作品 2案例
    public String pic_url;
    public String obj_id;
    public HZUserInfo user_info;
    public String text;
    public String title;//标题
    public String admin_tag;
    //广告标识
    public int is_advertisement;
    public BannerArticleInfo article_info;
    public static class ArticleInfoBean {

        public String article_id;
        public String aid;
        public String title;
        public String text;
        public String cover_pic_url;
        public String house_construction;
        public String house_size;
        public String is_example;
        public String area;
        public String area_ch;
        public int status;

    }
}
