/*
 * Plain data holder for one experience item: ids, picture and link strings, title texts, int flags
 * and scores, plus the posting user.
 */
package com.lorroro.m.entity;

public class ExperienceInfo {
    public String id;
    public String cover_pic_id;
    public String pic_url;
    public int type;
    public String link;
    public String title;
    public String subhead;
    public String desc;
    public int is_excellent;

    public int admin_score;
    public int uid;

    public String img_url;
    public String remark;

    //用户信息
    public HZUserInfo user_info;


}
