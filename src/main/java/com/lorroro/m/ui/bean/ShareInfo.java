/*
 * Describes a shared article with article_id, area, title, operation_title and cover_pic_url
 * strings plus a nested UserInfoBean. toString lists every field.
 */
package com.lorroro.m.ui.bean;

public class ShareInfo {

    public UserInfoBean user_info;
    public String article_id;
    public String area;
    public String title;
    public String operation_title;
    public String cover_pic_url;

    @Override
    public String toString() {
        return "ShareInfo{" +
                "user_info=" + user_info +
                ", article_id='" + article_id + '\'' +
                ", area='" + area + '\'' +
                ", title='" + title + '\'' +
                ", operation_title='" + operation_title + '\'' +
                ", cover_pic_url='" + cover_pic_url + '\'' +
                '}';
    }

    /**
     * Profile strings plus an int is_follow. It has no toString override, so ShareInfo.toString
     * prints it as the default class name and hash.
     */
    public static class UserInfoBean {

        public String avatar;
        public String nick;
        public String avatar_version;
        public String big_avatar;
        public String area;
        public String gender;
        public String birthday;
        public String profile;
        public String type;
        public int is_follow;
        public String uid;
    }
}
