/*
 * Callbacks for taps in a chat message's question list: one gets the tapped question text, the
 * other the whole item.
 */
package com.lorroro.m.im.ui.chat.viewholder;

import com.lorroro.m.im.bean.Message;

import org.jetbrains.annotations.NotNull;

public interface OnQuestionListClick {
    void onQuestionClick(@NotNull String content, @NotNull Message message, int position);

    void onQuestionItemClick(@NotNull Message message, int position);
}
