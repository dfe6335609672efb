package com.lorroro.m.ui.main.msg.happening;

// 最新动态页面中，标识最新消息的类型
public enum NoticeMsgType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    HAPPENING, // 最新动态
    NEW_FOLLOW_USER, // 最新关注（新关注用户）
    NEW_FOLLOW_COLLECTION, // 最新关注
    LIKE_FAV, // 获赞&获藏
}
