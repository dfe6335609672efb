/*
 * Inflates item_tab5_publish_empty or binds an existing view of it, holding the ConstraintLayout
 * root, the background image and the title TextView as final fields. Both inflate overloads pass a
 * detached tree to bind. bind finds ivBg and then tvTitle, and throws naming the first one it
 * cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of item_tab5_publish_empty, the large empty diary or home block at the head of a user's blocks.
 */
public final class ItemTab5PublishEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required by bind under R.id.ivBg, so it is never null on a built binding.
     */
    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final TextView tvTitle;

    private ItemTab5PublishEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5PublishEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5PublishEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below does the attaching, so a null
        // parent there throws.
        View root = inflater.inflate(R.layout.item_tab5_publish_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5PublishEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The searches run below rootView in order, so with both views missing the error names
            // ivBg.
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemTab5PublishEmptyBinding((ConstraintLayout) rootView, ivBg, tvTitle);
        }
        // The error text uses getResourceName, which gives a package:type/entry name instead of
        // the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
