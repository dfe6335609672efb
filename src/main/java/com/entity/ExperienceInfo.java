/*
 * Plain record of one experience item with its author, counters, text and image fields; nothing is
 * initialized, so references start null and ints start at zero.
 */
package com.entity;

public class ExperienceInfo {
    public   int answer_num;
    public  int admin_score;

    public int is_excellent;
    public String cover_pic_id;
    public String title;
    public String desc;
    public int join_num;
    public int attention_num;
    public HZUserInfo user_info;
    public String link;

    public int type;
    public String subhead;
    public String img_url;
    public String pic_url;
    public String id;
    public int uid;
    public String remark;
}
