/*
 * Enum giving each interaction kind the string code returned by getType. AT and LIKE both carry
 * "1", so a code string alone cannot tell those two apart.
 */
package com.lorroro.mobile.utils;

import org.jetbrains.annotations.NotNull;

public enum InteractionType {
    /**
     * @
     */
    AT("1"),
    AWARD("0"),
    /**
     * 评论
     */
    COMMENTS("3"),
    /**
     * 评论中诶特
     */
    COMMENTS_AT("4"),
    /**
     * 点赞评论
     */
    COMMENTS_LIKE("5"),
    /**
     * 回复
     */
    COMMENTS_REPLY("6"),
    /**
     * 收藏
     */
    FAVOURITE("2"),
    /**
     * 关注
     */
    FOLLOW("7"),
    /**
     * 关注作品集
     */
    FOLLOW_IDEABOOK("9"),
    /**
     * 点赞
     */
    LIKE("1"),
    /**
     * 发布
     */
    PUBLISH("8");

    /**
     * Stores the code as given; nothing checks that codes are unique.
     */
    InteractionType(String type) {
        this.type = type;
    }

    @NotNull
    private final String type;

    @NotNull
    public final String getType() {
        return this.type;
    }
}
