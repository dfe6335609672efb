/*
 * Binds the item_brand_interests layout, a ConstraintLayout root holding an image view under
 * ivIcon and a text view under tvTitle. Both inflate overloads produce the root and pass it to
 * bind. bind checks the two ids in order and throws a NullPointerException naming the first absent
 * one; otherwise it returns a binding whose fields are never null.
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

public final class ItemBrandInterestsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemBrandInterestsBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemBrandInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandInterestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView below throws.
        View root = inflater.inflate(R.layout.item_brand_interests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandInterestsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the throw after this block; only a complete set of views
        // returns from inside it.
        missingId: {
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

            // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's
            // top-level view is of another type.
            return new ItemBrandInterestsBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
