/*
 * Groups a banner ContentInfo with two RecommendPhotoTags sets.
 */
package com.entity;

public class MergedTabList {
    public ContentInfo generate_tag_banner;
    public RecommendPhotoTags have_buy_goods;
    public RecommendPhotoTags add_tag_history;
}
