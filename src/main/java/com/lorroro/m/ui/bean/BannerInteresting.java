/*
 * Wraps one InterestingInfo, a record of an id, titles, a cover picture URL and a link, all stored
 * as strings.
 */
package com.lorroro.m.ui.bean;

public class BannerInteresting {
    //布局文件对应的Entity
    public InterestingInfo interesting;

    public static class InterestingInfo {
        public String interesting_id;
        public String title;
        public String cover_pic_2_0_url;
        public String link;
        public String small_title;
    }
}
