/*
 * Binds the item_video_thumb_item_layout layout: a LinearLayout root and an HhzImageView child
 * with id thumb. inflate builds the tree and hands the root to bind, which looks up thumb and
 * stores both views; getRoot returns the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemVideoThumbItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final HhzImageView thumb;

    /**
     * Inflates without attaching and then calls addView when attachToParent is true, so parent may
     * be null only when attachToParent is false.
     */
    @NonNull
    public static ItemVideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_thumb_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoThumbItemLayoutBinding bind(@NonNull View rootView) {
        // The id is saved first so the failure message below can resolve it to a resource name.
        int id = R.id.thumb;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.thumb);
        if (hhzImageView != null) {
            // rootView is cast to LinearLayout here, which fails with ClassCastException for any
            // other root type.
            return new ItemVideoThumbItemLayoutBinding((LinearLayout) rootView, hhzImageView);
        }
        // Thrown only when the thumb lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ItemVideoThumbItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView thumb) {
        this.rootLayout = rootView;
        this.thumb = thumb;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
