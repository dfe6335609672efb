/*
 * Binds the item_video_thumb_cover_item_layout layout, whose root is a LinearLayout containing an
 * HhzImageView with id thumb. inflate creates the tree and passes its root to bind, which finds
 * thumb, casts the root and builds the binding; getRoot hands that root back.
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

public final class ItemVideoThumbCoverItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final HhzImageView thumb;

    /**
     * parent must be non-null when attachToParent is true, because the view is added to it with
     * addView after being inflated with attachToRoot false.
     */
    @NonNull
    public static ItemVideoThumbCoverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_thumb_cover_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoThumbCoverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoThumbCoverItemLayoutBinding bind(@NonNull View rootView) {
        // id is recorded before the lookup so that, if thumb is absent, the exception can name it
        // by resource name.
        int id = R.id.thumb;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.thumb);
        if (hhzImageView != null) {
            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemVideoThumbCoverItemLayoutBinding((LinearLayout) rootView, hhzImageView);
        }
        // Only reached when no view with id thumb exists beneath rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ItemVideoThumbCoverItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView thumb) {
        this.rootLayout = rootView;
        this.thumb = thumb;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
