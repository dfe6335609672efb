/*
 * Holds five banner strings, including link, link_type and link_dest, with no logic.
 */
package com.lorroro.m.ui.bean;

public class ItemBannerInfo {

    public String id;
    public String banner;
    public String link_type;
    public String link;
    public String link_dest;
}
