/*
 * Plain data for an alert image: an image URL, a banner id, a link and a stat sign string.
 */
package com.lorroro.m.entity;

public class AlertPhotoInfo {
    public String img_url;
    public String cover_banner_id;
    public String link;
    public String statSign;
}
