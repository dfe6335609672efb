/*
 * Plain holder for a photo. It has picture URLs in several sizes, a remark, an add time, a house
 * type, integer relevance, liked and favourited flags, and a share URL.
 */
package com.entity;

public class HPhotoInfo {
    public String pic_url;
    public String remark;
    public String addtime;
    public String thumb_pic_url;
    public String ori_pic_url;
    public int house_type;
    public int is_relevance;
    public int is_liked;
    public int is_favorited;
    public String share_url;
}
