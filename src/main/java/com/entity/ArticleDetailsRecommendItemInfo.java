/*
 * Titled recommendation block with a link, a stat name and a list of banner articles.
 */
package com.entity;

import java.util.List;

public class ArticleDetailsRecommendItemInfo {
    public String link;
    public List<BannerArticle> list;
    public String stat_name;
    public String title;

    @Override
    public String toString() {
        // list is printed through List.toString, which calls each element's toString.
        return "ArticleDetailsRecommendItemInfo{link='" + this.link + '\'' + ", list=" + this.list + ", stat_name='" + this.stat_name + '\'' + ", title='" + this.title + '\'' + '}';
    }
}
