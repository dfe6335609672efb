/*
 * Callbacks for choosing an emoji, which may be null, and for the delete action.
 */
package com.lorroro.emoji.listeners;

import com.lorroro.emoji.entity.Emoji;

import org.jetbrains.annotations.Nullable;

public interface OnEmojiItemClickListener {
    void onEmojiSelected(@Nullable Emoji item);

    void onDeleteClick();
}
