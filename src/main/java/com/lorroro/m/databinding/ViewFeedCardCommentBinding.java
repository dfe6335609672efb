/*
 * Binds the view_feed_card_comment layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and fails fast when any child is
 * absent. The root must be a RelativeLayout, and it is stored twice: as the private root returned
 * by getRoot and as the public rlComment field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewFeedCardCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvTitle;

    private ViewFeedCardCommentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llComment,
            @NonNull RelativeLayout rlComment, @NonNull View split, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llComment = llComment;
        this.rlComment = rlComment;
        this.split = split;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeedCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFeedCardCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent fixed to false lets the parent supply layout params
        // without adding the view. The add happens just below only when asked, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_feed_card_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeedCardCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id naming the first missing view. With ll_comment present but split absent, the
        // message names split and tv_title is never searched.
        missingId: {
            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            RelativeLayout rlComment = (RelativeLayout) rootView;

            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewFeedCardCommentBinding((RelativeLayout) rootView, llComment, rlComment, split, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
