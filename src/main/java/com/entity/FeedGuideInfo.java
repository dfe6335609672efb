/*
 * Feed card for a guide, pairing author, counter and share data with the guide fields.
 */
package com.entity;

/**
 * 攻略 的数据类型
 */
public class FeedGuideInfo {
    public HZUserInfo user_info;
    public GuideInfo guide_info;
    public PhotoDeedInfo counter;
    public ApiShareInfo share_info;

    /**
     * Non-static inner class; number and is_favorited are ints, while ids and times are strings.
     */
    public class GuideInfo {
        public String guide_id;
        public String title;
        public String cover_pic_url;
        public String addtime;
        public String subhead;
        public String admin_tag;
        public String guide_type;
        public int number;
        public int is_favorited;
    }
}
