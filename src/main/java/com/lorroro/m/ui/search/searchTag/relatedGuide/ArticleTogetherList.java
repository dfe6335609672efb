/*
 * Holds two DiscoveryInfo lists, the current and the relative article-together entries, and both
 * start empty.
 */
package com.lorroro.m.ui.search.searchTag.relatedGuide;

import com.lorroro.m.entity.DiscoveryInfo;

import java.util.ArrayList;

public class ArticleTogetherList {
    public ArrayList<DiscoveryInfo> current_article_together = new ArrayList();
    public ArrayList<DiscoveryInfo> relative_article_together = new ArrayList();
}
