/*
 * Describes one discovery entry: a type code, a banner id, a link, and one slot for each banner
 * kind.
 */
package com.lorroro.m.ui.bean;

public class DiscoveryInfo {
    public static final int BANNER_TYPE_INTERESTING = 0;
    public static final int BANNER_TYPE_ALLHOUSE = 1;
    public static final int BANNER_TYPE_GUIDE = 2;
    public static final int BANNER_TYPE_ACTIVITY = 3;
    public static final int BANNER_TYPE_QUESTION = 6;

    /**
     * These values overlap the banner constants; for example, 2 is both USERCENTER_TYPE_ARTICLE
     * and BANNER_TYPE_GUIDE, so a type must be read against one set of constants only.
     */
    public static final int USERCENTER_TYPE_ARTICLE = 2;
    public static final int USERCENTER_TYPE_GUIDE = 3;

    public int is_stop;
    public String banner_id;
    public int type;

    public BannerInteresting interesting;
    public BannerArticle article;
    public BannerGuide guide;
    public BannerActivity activity;
    public BannerQuestion question;
    public String link;
}
