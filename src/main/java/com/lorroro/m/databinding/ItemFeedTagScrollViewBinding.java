/*
 * Binds the item_feed_tag_scroll_view layout, whose only required child is the HhzImageView
 * imgView under a RelativeLayout root. bind finds that image and returns a binding holding it and
 * the root, and the inflate methods build the layout and route it through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedTagScrollViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView imgView;
    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final RelativeLayout rootView2;

    private ItemFeedTagScrollViewBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView imgView, @NonNull RelativeLayout rootView2) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.rootView2 = rootView2;
    }

    @NonNull
    public static ItemFeedTagScrollViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.imgView;
        HhzImageView imgView = ViewBindings.findChildViewById(rootView, R.id.imgView);
        if (imgView != null) {
            // The cast runs only after imgView is found; a root that is not a RelativeLayout then
            // throws ClassCastException.
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            return new ItemFeedTagScrollViewBinding(rootView2, imgView,
                    rootView2);
        } else {
            // With a single lookup, id is always R.id.imgView at this point.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static ItemFeedTagScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagScrollViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root joins it through addView, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_feed_tag_scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
