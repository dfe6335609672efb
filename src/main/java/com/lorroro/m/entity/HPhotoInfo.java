/*
 * A photo with its urls, remark, house type (0 for other, 1 to 4 for one room up to four or more)
 * and its favourite, like and relevance flags.
 */
package com.lorroro.m.entity;

public class HPhotoInfo {
    public String addtime;// "1442937682",
    public int house_type;// "1","户型 0其它；1一居；2二居；3三居；4四居及以上",
    public String ori_pic_url;// "",
    public String pic_url;
    public String remark;// "客厅装修之前",
    public String thumb_pic_url;
    public int is_favorited;// "0",
    public int is_liked;// "0",
    public int is_relevance;// "0"
    public String share_url;
}
