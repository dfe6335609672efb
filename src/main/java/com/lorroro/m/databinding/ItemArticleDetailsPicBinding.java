/*
 * Binds the item_article_details_pic layout, whose ConstraintLayout root holds an HhzImageView, a
 * DraggableRootView and a TextView. The root is reachable both through getRoot and as clContainer,
 * because both fields get the same object. inflate builds the tree and passes it to bind. bind
 * resolves the three children in order and throws on the first one it cannot find.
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
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class ItemArticleDetailsPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final DraggableRootView tagView;
    @NonNull
    public final TextView tvWaterMark;

    private ItemArticleDetailsPicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull HhzImageView ivPhoto, @NonNull DraggableRootView tagView, @NonNull TextView tvWaterMark) {
        this.root = rootView;
        this.clContainer = clContainer;
        this.ivPhoto = ivPhoto;
        this.tagView = tagView;
        this.tvWaterMark = tvWaterMark;
    }

    @NonNull
    public static ItemArticleDetailsPicBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than a missing-id error.
        ConstraintLayout clContainer = (ConstraintLayout) rootView;
        // i is reassigned before each lookup: iv_photo, then tagView, then tvWaterMark. If
        // iv_photo and tagView are found but tvWaterMark is not, i holds R.id.tvWaterMark when
        // control falls through to the throw.
        int i = R.id.iv_photo;
        HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
        if (ivPhoto != null) {
            i = R.id.tagView;
            DraggableRootView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
            if (tagView != null) {
                i = R.id.tvWaterMark;
                TextView tvWaterMark = ViewBindings.findChildViewById(rootView, R.id.tvWaterMark);
                if (tvWaterMark != null) {
                    return new ItemArticleDetailsPicBinding(clContainer, clContainer, ivPhoto, tagView, tvWaterMark);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleDetailsPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleDetailsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent without adding it. The add happens only when it is requested.
        View root = inflater.inflate(R.layout.item_article_details_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
