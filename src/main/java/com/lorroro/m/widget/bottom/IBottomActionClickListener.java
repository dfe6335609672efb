package com.lorroro.m.widget.bottom;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Taps on the action bar at the bottom of a detail page (HhzBottomWithWikiActionView): its goods,
 * collect, like and comment-count buttons and the comment input box. A page that has no use for the
 * input box leaves onEditCommentClick as it is.
 */
public interface IBottomActionClickListener {
    void onGoodsClick(@NotNull View view);

    void onCollectClick(@NotNull View view);

    void onLikeClick(@NotNull View view);

    void onCommentClick(@NotNull View view);

    default void onEditCommentClick(@NotNull View view) {
    }
}
