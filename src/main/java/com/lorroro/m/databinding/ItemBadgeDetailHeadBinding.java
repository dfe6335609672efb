/*
 * Binds the item_badge_detail_head layout, a FrameLayout root holding one HhzImageView with id
 * imgView. With only one lookup, bind needs no tracking variable and names R.id.imgView directly
 * in the exception when the image is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBadgeDetailHeadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final HhzImageView imgView;

    @NonNull
    public static ItemBadgeDetailHeadBinding bind(@NonNull View view) {
        // findChildViewById returns null when the root is not a ViewGroup, so such a root reaches
        // the missing-view exception rather than the FrameLayout cast.
        HhzImageView hhzImageView = ViewBindings.findChildViewById(view, R.id.imgView);
        if (hhzImageView != null) {
            // The cast to FrameLayout comes after the lookup, so only a root that holds imgView
            // reaches it.
            return new ItemBadgeDetailHeadBinding((FrameLayout) view, hhzImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgView)));
    }

    @NonNull
    public static ItemBadgeDetailHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBadgeDetailHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_badge_detail_head, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. The root is added before bind
        // runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ItemBadgeDetailHeadBinding(@NonNull FrameLayout frameLayout, @NonNull HhzImageView hhzImageView) {
        this.rootView = frameLayout;
        this.imgView = hhzImageView;
    }
}
