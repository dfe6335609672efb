/*
 * Wraps the activity_my_points_details_list layout, whose root is also its only bound view:
 * inflate builds the view tree, and bind casts that root, so getRoot and flContent return the same
 * FrameLayout object.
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

import java.util.Objects;

public final class ActivityMyPointsDetailsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    private ActivityMyPointsDetailsListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPointsDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPointsDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view to it. The view is added below only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_points_details_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPointsDetailsListBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup is needed here; a root that is not a FrameLayout fails with
        // ClassCastException at this cast.
        FrameLayout flContent = (FrameLayout) rootView;

        return new ActivityMyPointsDetailsListBinding((FrameLayout) rootView, flContent);
    }
}
