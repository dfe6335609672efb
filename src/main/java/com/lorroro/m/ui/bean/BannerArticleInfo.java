/*
 * A flat record of an article banner's fields. Ids, titles and house details are strings, while
 * is_example, photo_count and status are ints.
 */
package com.lorroro.m.ui.bean;

public class BannerArticleInfo {
    public String article_id;
    public String title;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    public String house_construction;
    public String house_size;
    public String house_type;
    public String operation_title;
    public int is_example;
    public int photo_count;
    public int status;
}
