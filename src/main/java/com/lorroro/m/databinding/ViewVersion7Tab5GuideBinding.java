/*
 * Holds the ConstraintLayout root of view_version7_tab5_guide and nothing else. The inflate
 * overloads build the view and pass the root to bind, which does no id lookups, so binding only
 * checks for null and casts.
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

public final class ViewVersion7Tab5GuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewVersion7Tab5GuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVersion7Tab5GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVersion7Tab5GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so attachment, when requested, happens in the addView below;
        // that path needs a non-null parent.
        View root = inflater.inflate(R.layout.view_version7_tab5_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVersion7Tab5GuideBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the layout's root element is not a ConstraintLayout.
        return new ViewVersion7Tab5GuideBinding((ConstraintLayout) rootView);
    }
}
