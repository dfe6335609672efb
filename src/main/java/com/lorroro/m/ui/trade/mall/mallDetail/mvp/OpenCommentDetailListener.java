package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import com.entity.FromAnalysisInfo;
import com.lorroro.m.utils.action.CommentActions;

/**
 * The comment button of a feed row: opens the comments of the note, article, guide or blank under
 * R.id.tag_item (CommentActions' comment click, with this page as the source).
 */
public class OpenCommentDetailListener implements View.OnClickListener {
    private final View.OnClickListener commentClick;

    public OpenCommentDetailListener(String event, FromAnalysisInfo fromAnalysisInfo) {
        commentClick = CommentActions.commentClickListener(fromAnalysisInfo, event);
    }

    @Override
    public void onClick(View v) {
        commentClick.onClick(v);
    }
}
