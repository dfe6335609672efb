/*
 * Pairs an author's HZUserInfo with an article summary. The summary holds cover image ids and URLs
 * in several versions, a photo count and a list of preview picture URLs.
 */
package com.lorroro.m.entity;

import java.util.List;

public class DynamicPhotoDataInfo {

    public HZUserInfo user_info;
    public DynamicPhotoInfo article_info;

    public class DynamicPhotoInfo {
        public String area;
        public int photo_count;
        public List<String> show_pics;
        public String cover_pic_id;
        public String cover_pic_url;
        public String ori_cover_pic_id;
        public String ori_cover_pic_url;
        public String cover_pic_2_0_url;
        public String title;
        public String status;
        public String addtime;
        public String description;
        public String is_example;
        public String house_size;
    }
}
