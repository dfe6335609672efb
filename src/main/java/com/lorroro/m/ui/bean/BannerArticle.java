/*
 * Groups an article header, its author's user info and a counter for one banner.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoDeedInfo;

public class BannerArticle {
    //户型帖子头部
    public BannerArticleInfo article_info;
    public HZUserInfo user_info;
    public PhotoDeedInfo counter;
}
