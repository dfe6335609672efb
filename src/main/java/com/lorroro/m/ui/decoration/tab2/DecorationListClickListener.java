/*
 * Callbacks a decoration list raises toward its host: opening a package page by id, showing more
 * for a user, opening a user's page for a given page id, and closing or choosing a question card.
 */
package com.lorroro.m.ui.decoration.tab2;

import com.entity.HZUserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DecorationListClickListener {

    void onToComboInfoPagerListener(@NotNull String from_id);

    void onMoreListener(@Nullable HZUserInfo hzUserInfo);

    void onToUserInfoListener(@Nullable HZUserInfo hzUserInfo, int PageId);


    /**
     * @param close_type 关闭的卡片类型
     */
    void onCloseQuestionCardListener(int close_type);

    /**
     * 选择问题卡片
     *
     * @param from_id 套餐id
     */
    void onChooseQuestionCardListener(@Nullable String from_id);
}
