/*
 * Holds two lists of DiscoveryInfo, current and relative, both starting empty rather than null.
 */
package com.entity;

import java.util.ArrayList;

public class ArticleTogetherList {
    public ArrayList<DiscoveryInfo> current_article_together = new ArrayList<>();
    public ArrayList<DiscoveryInfo> relative_article_together = new ArrayList<>();
}
