/*
 * Wraps a layout whose root is itself a FrameLayout, exposed both as the root and as flContent;
 * inflate builds it from activity_comment_at_list and passes the new root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ActivityCommentAtListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    private ActivityCommentAtListBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentAtListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentAtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comment_at_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentAtListBinding bind(@NonNull View rootView) {
        // No child lookup happens here, so the only checks are this null test and the cast below,
        // which throws ClassCastException when the root is not a FrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // flContent and rootView reference the same object, so anything added to flContent goes
        // straight into the root.
        FrameLayout flContent = (FrameLayout)rootView;

        return new ActivityCommentAtListBinding((FrameLayout) rootView, flContent);
    }
}
