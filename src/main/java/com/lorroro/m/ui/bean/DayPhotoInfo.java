/*
 * Describes one image with its URL, link fields and a device id, all stored as strings.
 */
package com.lorroro.m.ui.bean;

public class DayPhotoInfo {
    public String img_url;
    public String link_type;//page web
    public String link_dest;//跳转地址
    public String device_id;
    public String link;
}
