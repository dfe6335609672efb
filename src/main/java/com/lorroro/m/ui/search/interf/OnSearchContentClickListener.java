/*
 * Callbacks that a search result view uses to report taps on keywords, content and goods. The
 * content and goods methods take a non-null item and its int position. onKeywordClick instead
 * takes a keyword that may be null and a position given as a non-null String.
 */
package com.lorroro.m.ui.search.interf;

import com.entity.ContentInfo;
import com.entity.MallGoodsInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnSearchContentClickListener {
    void onKeywordClick(@Nullable String keyword, @NotNull String position);

    void onContentPraiseClick(@NotNull ContentInfo contentInfo, int position);

    void onContentClick(@NotNull ContentInfo contentInfo, int position);

    void onContentCollectClick(@NotNull ContentInfo contentInfo, int position);

    void onGoodsClick(@NotNull MallGoodsInfo mallGoodsInfo, int position);

    void onGoodsBuyClick(@NotNull MallGoodsInfo mallGoodsInfo, int position);

    void onContentCommentClick(@NotNull ContentInfo contentInfo, int position);
}
