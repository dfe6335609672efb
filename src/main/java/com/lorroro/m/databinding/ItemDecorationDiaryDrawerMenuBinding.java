/*
 * Binds the views of the item_decoration_diary_drawer_menu layout into one object, so callers
 * reach the dot image, two text views and two line views through fields instead of repeated
 * lookups. Each inflate overload creates the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and fails with a NullPointerException that names the first one
 * absent. bind can also be called directly on a view inflated elsewhere, as long as its root is a
 * ConstraintLayout. All fields are final and set once in the private constructor, which only bind
 * calls after every lookup has returned non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemDecorationDiaryDrawerMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final TextView tvProgressState;

    @NonNull
    public final TextView tvProgressTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewTopLine;

    /**
     * Private, so bind is the only way in, and it passes only views it has already checked for
     * null.
     */
    private ItemDecorationDiaryDrawerMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDot, @NonNull TextView tvProgressState,
            @NonNull TextView tvProgressTitle, @NonNull View viewLine, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.tvProgressState = tvProgressState;
        this.tvProgressTitle = tvProgressTitle;
        this.viewLine = viewLine;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDiaryDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDiaryDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: the parent only supplies layout params, and the
        // attach is done by hand below so that bind receives the inflated root itself rather than
        // the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.item_decoration_diary_drawer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationDiaryDrawerMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        // Each step sets id and missingId before its lookup, so a break leaves missingId holding
        // that step's name; for example, if tv_progress_title is absent, the two earlier lookups
        // succeed and the message ends in tvProgressTitle.
        missingId: {
            id = R.id.iv_dot;
            missingId = "ivDot";
            ImageView ivDot = rootView.findViewById(id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.tv_progress_state;
            missingId = "tvProgressState";
            TextView tvProgressState = rootView.findViewById(id);
            if (tvProgressState == null) {
                break missingId;
            }

            id = R.id.tv_progress_title;
            missingId = "tvProgressTitle";
            TextView tvProgressTitle = rootView.findViewById(id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            missingId = "viewLine";
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            missingId = "viewTopLine";
            View viewTopLine = rootView.findViewById(id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here rather than the NullPointerException below.
            return new ItemDecorationDiaryDrawerMenuBinding((ConstraintLayout) rootView, ivDot,
                    tvProgressState, tvProgressTitle, viewLine, viewTopLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
