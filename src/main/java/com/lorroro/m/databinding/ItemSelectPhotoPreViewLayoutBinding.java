/*
 * Binds the item_select_photo_pre_view_layout layout: a RelativeLayout root containing an
 * HhzImageView and a plain ImageView. bind looks up item_iv and then rectangle_iv, and wraps them
 * with the cast root only when both exist. The inflate overloads inflate that layout and route
 * through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSelectPhotoPreViewLayoutBinding implements ViewBinding {
    @NonNull
    public final HhzImageView itemIv;
    @NonNull
    public final ImageView rectangleIv;
    @NonNull
    private final RelativeLayout rootView;

    private ItemSelectPhotoPreViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView itemIv, @NonNull ImageView rectangleIv) {
        this.rootView = rootView;
        this.itemIv = itemIv;
        this.rectangleIv = rectangleIv;
    }

    @NonNull
    public static ItemSelectPhotoPreViewLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception names whichever of the two ids was
        // missing first. If item_iv is absent, rectangle_iv is never searched.
        int i = R.id.item_iv;
        HhzImageView itemIv = (HhzImageView) ViewBindings.findChildViewById(view, R.id.item_iv);
        if (itemIv != null) {
            i = R.id.rectangle_iv;
            ImageView rectangleIv = (ImageView) ViewBindings.findChildViewById(view, R.id.rectangle_iv);
            if (rectangleIv != null) {
                return new ItemSelectPhotoPreViewLayoutBinding((RelativeLayout) view, itemIv, rectangleIv);
            }
        }
        // Reached from either failed lookup; getResourceName converts the tracked id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSelectPhotoPreViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectPhotoPreViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup is the container that receives the root through
        // addView.
        View root = layoutInflater.inflate(R.layout.item_select_photo_pre_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
