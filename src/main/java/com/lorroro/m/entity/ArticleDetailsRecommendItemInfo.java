/*
 * Plain holder for one recommendation block: a link, a title, a stat name and a list of
 * BannerArticle items, with a toString that prints all four.
 */
package com.lorroro.m.entity;

import java.util.List;

public class ArticleDetailsRecommendItemInfo {
    public String link;
    public List<BannerArticle> list;
    public String stat_name;
    public String title;
    @Override
    public String toString() {
        return "ArticleDetailsRecommendItemInfo{" +
                "link='" + link + '\'' +
                ", list=" + list +
                ", stat_name='" + stat_name + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
