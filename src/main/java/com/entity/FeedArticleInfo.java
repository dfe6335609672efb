/*
 * Feed card data for a post: the article body, its counter, share data and author.
 */
package com.entity;

import java.util.List;

/**
 * 帖子信息内容
 */
public class FeedArticleInfo {

    public PhotoDeedInfo counter;
    public DynamicPhotoInfo article_info;
    public ApiShareInfo share_info;
    public HZUserInfo user_info;

    /**
     * Inner, non-static class, so a direct new needs an enclosing FeedArticleInfo; photo_count,
     * is_liked and is_favorited are ints while the rest are mostly strings.
     */
    public class DynamicPhotoInfo {
        public String title;
        public String aid;
        public String description;
        public String addtime;
        public String cover_pic_id;
        public String cover_pic_url;
        public String cover_pic_2_0_url;
        public String ori_cover_pic_id;
        public String ori_cover_pic_url;
        public int photo_count;
        public String area;
        public String house_size;
        public String status;
        public String is_example;
        public ArticleLivingAwards nice_living_awards;
        public int is_liked;
        public int is_favorited;
        public List<String> show_pics;
    }
}
