/*
 * Binds the item_brand_info_layout layout: a ConstraintLayout root holding an AppCompatImageView
 * and three text views, each reachable as a final field. The inflate overloads create the tree and
 * defer to bind. bind resolves the four ids in field order and throws a NullPointerException
 * naming the first missing one, so no instance is ever built with a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBrandInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivForward;

    @NonNull
    public final TextView tvBrandJump;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemBrandInfoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivForward, @NonNull TextView tvBrandJump,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        // Plain assignment; bind does all validation before it calls here.
        this.rootView = rootView;
        this.ivForward = ivForward;
        this.tvBrandJump = tvBrandJump;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemBrandInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters fitted to
        // that parent, while the returned view stays the layout root.
        View root = inflater.inflate(R.layout.item_brand_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandInfoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivForward is typed AppCompatImageView, so the view under this id must be that class
            // or a subclass; otherwise assigning the generic lookup result throws
            // ClassCastException here instead of breaking out.
            id = R.id.ivForward;
            AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.tvBrandJump;
            TextView tvBrandJump = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandJump == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, so a layout with a different top-level type
            // fails at this cast even when all four children exist.
            return new ItemBrandInfoLayoutBinding((ConstraintLayout) rootView, ivForward,
                    tvBrandJump, tvContent, tvTitle);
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
