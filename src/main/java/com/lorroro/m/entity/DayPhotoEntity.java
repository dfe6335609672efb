package com.lorroro.m.entity;

public class DayPhotoEntity extends BaseEntity {

    public DayPhotoInfo data;
    public String device_id;//机器码
    public String time;//当前时间

    /**
     * device_id also appears on the outer entity; link_type is a numeric code kept as a String.
     */
    public static class DayPhotoInfo {
        public String device_id;//机器码
        public String img_url;//图片链接
        public String link;//图片对应链接
        public String link_type;//0：网页；1：装修案例；2：同城活动；3：样板间；4：同城设计师 ；5：产品详情页 ；6：家闻内容页 ；7 文章
        public String link_dest;
    }

}
