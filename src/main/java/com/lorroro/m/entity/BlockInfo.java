/*
 * Plain data for one display block: an id, pictures, titles, a position number, a display type, a
 * link and a part name.
 */
package com.lorroro.m.entity;

public class BlockInfo {
    public int id;
    public String pic_url;
    public String small_icon;
    public String title;
    public String sub_title;
    public int location_no;
    public String display_type;
    public String link;
    public String part_name;
}
