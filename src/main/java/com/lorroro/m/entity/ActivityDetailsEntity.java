package com.lorroro.m.entity;

/**
 * Activity detail response: data holds the activity, its counters, the author and share info.
 */
public class ActivityDetailsEntity extends BaseEntity {

    public ActivityDetailsInfo data;
    public class ActivityDetailsInfo{
        public ActivityInfo activity_info;
        public PhotoDeedInfo counter;
        public HZUserInfo user_info;
        /**
         * Every field is a String even where the note says int; times are Y-m-d H:i:s text and
         * need parsing before they can be compared.
         */
        public class ActivityInfo {
            public String uid;//(int)  作者UID
            public String activity_id;//(int)   活动活动id
            public String cover_pic_id;//(string)   活动封面图ID
            public String cover_pic_url;//(string)   活动图片url
            public String title;//(string)   活动标题
            public String associate_tag;//(string)   相关标签
            public String content;//(string)   活动内容
            public String start_time;//(string)  活动开始时间，格式：Y-m-d H:i:s
            public String end_time;//(string)   活动结束时间，格式：Y-m-d H:i:s
            public String cron_date;//(string)   活动填表截止日期，格式：Y-m-d H:i:s
            public String admin_tag;//(string)   是否设置为首页，1为是，0为否
            public String status;//(int)   活动状态，20正常，21关闭，-1删除
            public String addtime;//(string)   添加时间，格式：Y-m-d H:i:s
            public String add_ip;//(string)   添加IP
            public String edittime;//(string)   编辑时间
            public String share_url;//(string)   活动分享的url
        }
        public ShareInfoChangeable share_info;
    }
}
