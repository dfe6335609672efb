/*
 * Binds a LinearLayout holding a photo HhzImageView and a line view, with the root also exposed as
 * rl. inflate builds R.layout.item_feed_banner_view, and bind checks the two children, throwing
 * with the missing id's name if either is absent.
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

public final class ItemFeedBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzImageView ivPhoto;

    /**
     * Same object as root. bind passes the cast root for this field rather than looking it up.
     */
    @NonNull
    public final LinearLayout rl;

    @NonNull
    public final View tvLine;

    private ItemFeedBannerViewBinding(@NonNull LinearLayout linearLayout, @NonNull HhzImageView hhzImageView, @NonNull LinearLayout linearLayout2, @NonNull View view) {
        this.root = linearLayout;
        this.ivPhoto = hhzImageView;
        this.rl = linearLayout2;
        this.tvLine = view;
    }

    @NonNull
    public static ItemFeedBannerViewBinding bind(@NonNull View view) {
        // Unlike the other steps, i starts at R.id.ivPhoto and moves to R.id.tv_line only after
        // the line lookup has failed. Both paths reach the throw with the right id: no ivPhoto
        // child leaves i at R.id.ivPhoto, while a found photo with no line view sets R.id.tv_line
        // first.
        int i = R.id.ivPhoto;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivPhoto);
        if (hhzImageView != null) {
            // The root is cast only after ivPhoto is found.
            LinearLayout linearLayout = (LinearLayout) view;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.tv_line);
            if (findChildViewById != null) {
                return new ItemFeedBannerViewBinding(linearLayout, hhzImageView, linearLayout, findChildViewById);
            }
            // This assignment runs only on the failure path, just before the throw.
            i = R.id.tv_line;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedBannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_feed_banner_view, viewGroup, false);
        // A true attachToParent adds the view through addView, so it needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
