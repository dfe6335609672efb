package com.lorroro.emoji;

import androidx.annotation.NonNull;

import com.lorroro.emoji.entity.Emoji;

import java.util.ArrayList;

/**
 * A named group of emojis with an integer type; EmojiProvider returns an array of these, one per
 * category.
 */
public interface EmojiCategory {

    /**
     * Returns emojis of the category.
     * <p>
     * 获取表情
     *
     * @return 表情数组
     */
    @NonNull
    ArrayList<Emoji> getEmojis();

    /**
     * Sets emojis of the category.
     * <p>
     * 保存表情
     *
     * @param emojis 表情数组
     */
    @NonNull
    void setEmojis(ArrayList<Emoji> emojis);

    /**
     * Return the tab name.
     * <p>
     * 表情分类名称
     *
     * @return Tab name.
     */
    @NonNull
    String getName();

    /**
     * Return the emoji type.
     * <p>
     * 表情的类型
     *
     * @return Emoji type.
     */
    @NonNull
    int getType();

}
