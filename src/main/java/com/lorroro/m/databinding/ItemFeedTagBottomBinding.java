/*
 * Binds the item_feed_tag_bottom layout, which exposes no child views: the binding wraps only its
 * RelativeLayout root. bind merely checks and casts the root, while inflate inflates the layout,
 * optionally adds it to the parent, and passes it to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemFeedTagBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemFeedTagBottomBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagBottomBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only guard before the cast; it throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any type other than RelativeLayout throws ClassCastException here.
        return new ItemFeedTagBottomBinding(((RelativeLayout) rootView));
    }

    @NonNull
    public static ItemFeedTagBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedTagBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_tag_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
