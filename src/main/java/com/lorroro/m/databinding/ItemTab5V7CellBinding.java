/*
 * Inflates item_tab5_v7_cell or wraps an existing copy, keeping the LinearLayout root, the icon
 * image and the title TextView as final fields. Every path ends in bind. bind resolves ivIcon and
 * then tvTitle, and throws a NullPointerException naming whichever is missing first.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of item_tab5_v7_cell, one tool cell (icon and title) of the function area on the "me" tab.
 */
public final class ItemTab5V7CellBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the passed view to LinearLayout, which fails for any
     * other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemTab5V7CellBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5V7CellBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5V7CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab5_v7_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5V7CellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the view being searched, so a break leaves it pointing at the missing one.
            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only once both lookups have returned non-null views.
            return new ItemTab5V7CellBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
