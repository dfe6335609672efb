/*
 * Binds the view_feed_comment layout, whose root is itself an AtUserTextView, so the binding holds
 * one view under two names: the root returned by getRoot and the public tvComment field. inflate
 * builds the view and delegates to bind, which needs no child lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.textview.AtUserTextView;

public final class ViewFeedCommentBinding implements ViewBinding {
    @NonNull
    private final AtUserTextView rootView;

    @NonNull
    public final AtUserTextView tvComment;

    private ViewFeedCommentBinding(@NonNull AtUserTextView rootView, @NonNull AtUserTextView tvComment) {
        this.rootView = rootView;
        this.tvComment = tvComment;
    }

    @Override
    @NonNull
    public AtUserTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFeedCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_feed_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeedCommentBinding bind(@NonNull View rootView) {
        // The explicit null check turns a null argument into a NullPointerException naming
        // rootView. It runs before the cast below, which throws ClassCastException for a root of
        // any other type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AtUserTextView tvComment = (AtUserTextView) rootView;

        return new ViewFeedCommentBinding((AtUserTextView) rootView, tvComment);
    }
}
