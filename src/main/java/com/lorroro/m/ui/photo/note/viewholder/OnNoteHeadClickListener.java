package com.lorroro.m.ui.photo.note.viewholder;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the note header. Each view argument is the tapped view, never null by contract.
 */
public interface OnNoteHeadClickListener {
    /**
     * 点击头像
     *
     * @param v 头像 View
     */
    void onAvatarClick(@NotNull View v);

    /**
     * 点击关注
     *
     * @param v 关注按钮 View
     */
    void onFollowClick(@NotNull View v);

    /**
     * 点击喜欢
     *
     * @param v 喜欢按钮 View
     */
    void onLikeClick(@NotNull View v);

    /**
     * 点击收藏
     *
     * @param v 收藏按钮 View
     */
    void onCollectClick(@NotNull View v);

    /**
     * 点击分享
     *
     * @param v 分享按钮 View
     */
    void onShareClick(@NotNull View v);

    /**
     * 点击了展开按钮
     */
    void onExpandClick();

    /**
     * 点击更多
     *
     * @param v 更多 View
     */
    void onMoreClick(@NotNull View v);

    /**
     * 选中了tab
     *
     * @param tabType 类型
     */
    void onTabSelected(int tabType);
}
