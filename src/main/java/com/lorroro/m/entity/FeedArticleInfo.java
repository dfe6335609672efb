/*
 * Feed item for a photo set: counters, article details, author and share data. DynamicPhotoInfo is
 * an inner class, so each instance holds a reference to its enclosing FeedArticleInfo.
 */
package com.lorroro.m.entity;

import java.util.List;

/**
 * 套图实体
 */
public class FeedArticleInfo {
    public PhotoDeedInfo counter;
    public DynamicPhotoInfo article_info;
    public HZUserInfo user_info;
    public ApiShareInfo share_info;

    public class DynamicPhotoInfo {
        public String aid;
        public String area;//面积
        public String house_size;
        public int photo_count;//一套图中的总图片数量
        public String title;
        public String description;
        public String addtime;
        public List<String> show_pics;
        public String cover_pic_url;
        public String ori_cover_pic_url;
        public String ori_cover_pic_id;
        public String cover_pic_id;
        public String cover_pic_2_0_url;
        public String is_example;
        public String status;
        /**
         * is_liked and is_favorited are ints, unlike the string status and is_example fields.
         */
        public int is_liked;
        public int is_favorited;
        public ArticleLivingAwards nice_living_awards;//合集获奖项目
    }
}
