/*
 * Binds the adapter_photo_new layout by finding an ImageView (iv_album) and an HhzImageView
 * (sdv_1) under a FrameLayout root. inflate builds the tree from R.layout.adapter_photo_new and
 * calls bind. bind returns an instance only once both lookups succeed, and otherwise throws naming
 * the missing id. No field aliases the root, so getRoot is the way to reach it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterPhotoNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final HhzImageView sdv1;

    private AdapterPhotoNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlbum,
            @NonNull HhzImageView sdv1) {
        this.root = rootView;
        this.ivAlbum = ivAlbum;
        this.sdv1 = sdv1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterPhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false. Otherwise parent.addView throws
     * a NullPointerException.
     */
    @NonNull
    public static AdapterPhotoNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_photo_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPhotoNewBinding bind(@NonNull View rootView) {
        int id;
        // iv_album is looked up before sdv_1. If both are absent, id stays at R.id.iv_album and
        // only that name is reported.
        missingId: {
            id = R.id.iv_album;
            ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.sdv_1;
            HhzImageView sdv1 = ViewBindings.findChildViewById(rootView, id);
            if (sdv1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new AdapterPhotoNewBinding((FrameLayout) rootView, ivAlbum, sdv1);
        }
        // Converts the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
