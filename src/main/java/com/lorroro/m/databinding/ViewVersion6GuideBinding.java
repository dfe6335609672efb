/*
 * Gives typed access to the root of the view_version6_guide layout, a ConstraintLayout with no
 * child fields bound. Both inflate overloads produce the view and end in bind, which only
 * null-checks and casts the root. No id lookups happen, so no missing-child error is possible.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ViewVersion6GuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewVersion6GuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVersion6GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVersion6GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_version6_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVersion6GuideBinding bind(@NonNull View rootView) {
        // This check is needed because nothing in bind uses rootView before the cast; a null root
        // fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewVersion6GuideBinding((ConstraintLayout) rootView);
    }
}
