/*
 * Gives typed access to a layout whose root is a FrameLayout holding one required child
 * FrameLayout. The inflate overloads build the view tree and pass it to bind, which finds the
 * child and throws at once if it is absent, so a built binding always holds both views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyPointsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    private final FrameLayout rootLayout;

    private ActivityMyPointsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMyPointsBinding bind(@NonNull View rootView) {
        FrameLayout contentLayout = (FrameLayout) rootView.findViewById(2131362579);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flContent"));
        }

        // The cast assumes the bound view is itself a FrameLayout; a root of any other class
        // throws ClassCastException here.
        return new ActivityMyPointsBinding((FrameLayout) rootView, contentLayout);
    }

    @NonNull
    public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, while a
        // non-null parent still supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131558493, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
