/*
 * Image URL and link, with a cover banner id and statSign; all public and unchecked.
 */
package com.entity;

public class AlertPhotoInfo {
    public String cover_banner_id;
    public String img_url;// 图片地址
    public String link;// 活动链接
    public String statSign;
}
