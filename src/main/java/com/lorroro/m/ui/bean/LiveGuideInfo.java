/*
 * Plain fields for one guide: text and image URL strings, int guide_type and number, and a long
 * addtime.
 */
package com.lorroro.m.ui.bean;

public class LiveGuideInfo {

    public String guide_id;
    public String title;
    public String subhead;
    public String thumb_pic_url;
    public int guide_type;
    public int number;
    public String admin_tag;
    public long addtime;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
}
