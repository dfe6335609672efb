/*
 * Holds typed references to the views of the item_feed_question_new layout: user header, question
 * title and content, praise and comment text, a label view, a content container and a divider
 * line. inflate builds the layout and passes its root to bind. bind resolves eight child IDs in
 * turn and throws naming the first one missing, so a returned binding has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;

public final class ItemFeedQuestionNewBinding implements ViewBinding {
    @NonNull
    public final TextView commentText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FeedLableView feedLableView;
    /**
     * A plain View because tv_line is stored without a cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView praiseText;
    @NonNull
    public final TextView questionContentText;
    @NonNull
    public final TextView questionTitleText;
    /**
     * Private; bind casts the incoming view to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FeedUserInfoView userView;

    /**
     * Only stores what bind resolved; parameter order differs from field declaration order, so
     * match arguments by name when adding a view.
     */
    private ItemFeedQuestionNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull FeedLableView feedLableView, @NonNull TextView commentText, @NonNull View lineView, @NonNull TextView praiseText, @NonNull TextView questionContentText, @NonNull TextView questionTitleText, @NonNull FeedUserInfoView userView) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.feedLableView = feedLableView;
        this.commentText = commentText;
        this.lineView = lineView;
        this.praiseText = praiseText;
        this.questionContentText = questionContentText;
        this.questionTitleText = questionTitleText;
        this.userView = userView;
    }

    @NonNull
    public static ItemFeedQuestionNewBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress so the final throw can name it; it starts at
        // llContent because that is the first check.
        int i = R.id.llContent;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContent);
        if (contentLayout != null) {
            i = R.id.rlFeedLable;
            FeedLableView feedLableView = (FeedLableView) ViewBindings.findChildViewById(view, R.id.rlFeedLable);
            if (feedLableView != null) {
                i = R.id.tv_comm;
                TextView commentText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comm);
                if (commentText != null) {
                    i = R.id.tv_line;
                    View lineView = ViewBindings.findChildViewById(view, R.id.tv_line);
                    if (lineView != null) {
                        i = R.id.tv_praise;
                        TextView praiseText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_praise);
                        if (praiseText != null) {
                            i = R.id.tvQustionContent;
                            // Cast to TextView; a view of another class under this ID raises
                            // ClassCastException instead of the missing-view error.
                            TextView questionContentText = (TextView) ViewBindings.findChildViewById(view, R.id.tvQustionContent);
                            if (questionContentText != null) {
                                i = R.id.tvQustionTitle;
                                TextView questionTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvQustionTitle);
                                if (questionTitleText != null) {
                                    i = R.id.user_view;
                                    FeedUserInfoView feedUserInfoView = (FeedUserInfoView) ViewBindings.findChildViewById(view, R.id.user_view);
                                    if (feedUserInfoView != null) {
                                        // Reached only after all eight lookups succeed; casting
                                        // the root to LinearLayout throws ClassCastException if
                                        // the layout root is another type.
                                        return new ItemFeedQuestionNewBinding((LinearLayout) view, contentLayout, feedLableView, commentText, lineView, praiseText, questionContentText, questionTitleText, feedUserInfoView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_praise is missing, the four earlier lookups passed and i is
        // R.id.tv_praise, so the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedQuestionNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedQuestionNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater does not attach the view; the branch below does
        // it when asked.
        View itemView = layoutInflater.inflate(R.layout.item_feed_question_new, viewGroup, false);
        // Only this branch touches viewGroup, so passing true requires a non-null parent.
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        // bind runs after the attach, so a bind failure leaves the view already added to the
        // parent.
        return bind(itemView);
    }
}
