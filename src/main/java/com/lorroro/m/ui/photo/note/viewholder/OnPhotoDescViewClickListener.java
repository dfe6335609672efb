package com.lorroro.m.ui.photo.note.viewholder;

import com.entity.BannerArticleInfo;
import com.entity.UserDiaryBook;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for diary book and article entries in the photo description. Arguments are non-null.
 */
public interface OnPhotoDescViewClickListener {

    /**
     * 点击日记本 view 的动作
     *
     * @param diaryBook diaryBook
     */
    void onDiaryBookClick(@NotNull UserDiaryBook diaryBook);

    /**
     * 点击文章 view 的动作
     *
     * @param articleInfo 文章
     * @param typeName    类型名
     */
    void onBannerArticleClick(@NotNull BannerArticleInfo articleInfo, @NotNull String typeName);

}
