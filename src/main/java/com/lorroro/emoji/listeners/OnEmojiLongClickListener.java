package com.lorroro.emoji.listeners;

import android.view.View;

import com.lorroro.emoji.entity.Emoji;

import org.jetbrains.annotations.NotNull;

/**
 * Long-press counterpart of OnEmojiClickListener; the view and the emoji are both non-null.
 */
public interface OnEmojiLongClickListener {
    /**
     * 长按事件
     *
     * @param view  长按的 View
     * @param emoji 长按的 Emoji--表情对象
     */
    void onEmojiLongClick(@NotNull View view, @NotNull Emoji emoji);
}
