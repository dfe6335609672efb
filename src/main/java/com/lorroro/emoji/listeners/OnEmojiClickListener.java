package com.lorroro.emoji.listeners;

import android.view.View;

import com.lorroro.emoji.entity.Emoji;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a tap on an emoji; the view and the emoji are both declared non-null.
 */
public interface OnEmojiClickListener {

	/**
	 * Called when the user clicks on an Emoji.
	 *
	 * @param view The View that has just been clicked.
	 * @param emoji The Emoji that just got clicked.
	 */
	void onEmojiClick(@NotNull View view, @NotNull Emoji emoji);

}
