/*
 * Pairs two tag groups: tags from bought goods and the tag-adding history.
 */
package com.lorroro.m.entity;

public class MergedTabList {
    public RecommendPhotoTags have_buy_goods;
    public RecommendPhotoTags add_tag_history;
}
