/*
 * Feed item bundling counters, mock details, a referenced title and link, and the user; ReferInfo
 * and MockInfo are inner classes, so each holds a reference to an enclosing FeedMockInfo.
 */
package com.lorroro.m.entity;

/**
 * 效果图拍摄实体类
 */
public class FeedMockInfo {

    public PhotoDeedInfo counter;//点赞，评论，收藏信息
    public MockInfo mock_info;//效果图拍摄实体
    public ReferInfo refer_info;//引用内容实体
    public HZUserInfo user_info;//用户信息



    public class ReferInfo {
        public String title;
        public String link;
    }

    public class MockInfo {

        public String id;
        public String link;
        public String pic_url;
        public String remark;
        public int is_commentable;
        public int is_liked;

    }

}
