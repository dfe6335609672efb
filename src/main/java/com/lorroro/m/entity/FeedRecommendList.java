/*
 * Recommendation page combining a paged recommend list, plain content lists, today's pick and an
 * is_over flag.
 */
package com.lorroro.m.entity;

import com.entity.RecommendEntity;

import java.util.List;

public class FeedRecommendList {

    // 推荐内容
    public ApiList<ContentInfo> recommend;
    // 猜你喜欢
    public List<ContentInfo> list;
    // 插入的编辑推荐的Feed流
    public List<ContentInfo> insert_list;
    // 今日推荐
    public RecommendEntity.RecommendInfo today_recomm;

    public int is_over;
}
