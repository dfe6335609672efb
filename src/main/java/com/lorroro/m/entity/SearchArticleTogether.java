/*
 * Holds one mixed search result: an int type, text and ids, a picture and title, an advertisement
 * flag, plus the author and article details as nested objects.
 */
package com.lorroro.m.entity;

public class SearchArticleTogether {
    public int type;
    public String text;
    public String obj_id;
    public String article_id;
    public String pic_url;
    public String title;
    public String admin_tag;
    public int is_advertisement;
    public HZUserInfo user_info;
    public BannerArticleInfo article_info;

    /**
     * Flat set of article summary fields, all strings except the int status.
     */
    public static class ArticleInfoBean {
        public String aid;
        public String article_id;
        public String text;
        public String area;
        public String area_ch;
        public String house_construction;
        public String is_example;
        public String cover_pic_url;
        public int status;
        public String title;
        public String house_size;
    }
}
