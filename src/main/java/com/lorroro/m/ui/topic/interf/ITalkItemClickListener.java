/*
 * Callbacks for reply, user and more taps on a talk item; the user is non-null.
 */
package com.lorroro.m.ui.topic.interf;

import com.entity.HZUserInfo;

import org.jetbrains.annotations.NotNull;

public interface ITalkItemClickListener {
    void onReplyClick();
    void onUserClick(@NotNull HZUserInfo userInfo);
    void onMoreClick();
}
