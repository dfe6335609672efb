/*
 * Holds four BaseShareInfo fields, each carrying desc, title, cover_img, url and weibo_desc
 * strings. All four fields start null.
 */
package com.lorroro.m.ui.bean;

public class SharePlatformInfo {

    public BaseShareInfo wechat;
    public BaseShareInfo wechat_moments;
    public BaseShareInfo qq;
    public BaseShareInfo weibo;

    public static class BaseShareInfo {

        public String desc;
        public String title;
        public String cover_img;
        public String url;
        public String weibo_desc;
    }
}
