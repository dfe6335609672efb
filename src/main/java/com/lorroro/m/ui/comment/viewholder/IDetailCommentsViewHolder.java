/*
 * Describes the contract for a view holder that lists detail-page comments. Callers can replace
 * the list, append to it, set the footer state, show an empty view and pass in a submit event, and
 * they report clicks through the nested listener.
 */
package com.lorroro.m.ui.comment.viewholder;

import com.entity.CommentInfo;
import com.lorroro.m.event.CommentSubmitEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IDetailCommentsViewHolder {

    /**
     * Gives both the comment total and the answer total along with an optional HTML message.
     */
    void showComments(@Nullable List<? extends CommentInfo> comments,
                      int total_comment_count,
                      int total_answer_count,
                      @Nullable String htmlMsg);
    void addComments(@NotNull List<? extends CommentInfo> comments,
                     int total_comment_count, int total_answer_count);
    void setOnCommentsClickListener(@NotNull OnCommentsClickListener onCommentsClickListener);
    /**
     * Sets the footer from optional HTML text and a load-failure flag.
     */
    void setFooterState(@Nullable String html, boolean loadFail);
    void showEmptyView();
    void handleEvent(@Nullable CommentSubmitEvent commentSubmitEvent);

    /**
     * Callback for taps on a comment and on the retry control.
     */
    interface OnCommentsClickListener {
        void onCommentClick(@Nullable CommentInfo commentInfo);
        void onRetryClick();
    }
}
