/*
 * Gives typed access to the item_decoration_task_category layout: an arrow image and a category
 * name label under a RelativeLayout root. The inflate overloads build the tree, optionally add it
 * to the parent, and then call bind. bind resolves both children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemDecorationTaskCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView categoryNameText;

    private ItemDecorationTaskCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
                                              @NonNull TextView categoryNameText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.categoryNameText = categoryNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationTaskCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent, so it gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationTaskCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the explicit addView below
        // so the root is never added twice.
        View root = inflater.inflate(R.layout.item_decoration_task_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationTaskCategoryBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // missingId is updated before each lookup, so after a break it names the view just
        // searched; the arrow is checked first and wins if both are missing.
        missingView: {
            missingId = "ivArrow";
            ImageView arrowImage = rootView.findViewById(R.id.iv_arrow);
            if (arrowImage == null) {
                break missingView;
            }

            missingId = "tvCategoryName";
            TextView categoryNameText = rootView.findViewById(R.id.tv_category_name);
            if (categoryNameText == null) {
                break missingView;
            }

            // Assumes the inflated root is a RelativeLayout, matching the field type returned by
            // getRoot.
            return new ItemDecorationTaskCategoryBinding((RelativeLayout) rootView, arrowImage, categoryNameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
