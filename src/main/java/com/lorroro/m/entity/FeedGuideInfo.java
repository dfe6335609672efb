/*
 * Feed item for a guide: counters, author, share data and an inner GuideInfo whose is_favorited
 * flag and number are ints while its other fields are strings.
 */
package com.lorroro.m.entity;

/**
 * 攻略实体
 */
public class FeedGuideInfo {

    public PhotoDeedInfo counter;
    public GuideInfo guide_info;
    public HZUserInfo user_info;
    public ApiShareInfo share_info;

    public class GuideInfo {
        public String guide_id;
        public String title;
        public String subhead;
        public String admin_tag;
        public String addtime;
        public String cover_pic_url;
        public String guide_type;
        public int is_favorited;
        public int number;
    }

}
