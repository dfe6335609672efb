/*
 * Binds the item_hot_dynamic_photo layout, a RelativeLayout root with a plain ImageView ivAlbum
 * and an HhzImageView ivPhoto. inflate creates the layout and passes its root to bind. bind finds
 * ivAlbum and then ivPhoto, throwing a NullPointerException that names the first one absent.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHotDynamicPhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final HhzImageView ivPhoto;

    private ItemHotDynamicPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
            @NonNull HhzImageView ivPhoto) {
        this.rootView = rootView;
        this.ivAlbum = ivAlbum;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item with no parent, so it stays unattached and has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_dynamic_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotDynamicPhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_album;
            missingId = "ivAlbum";
            ImageView ivAlbum = rootView.findViewById(id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            missingId = "ivPhoto";
            // Assigning the lookup result casts it to HhzImageView; a different view type under
            // iv_photo throws ClassCastException instead of reaching the null check.
            HhzImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast.
            return new ItemHotDynamicPhotoBinding((RelativeLayout) rootView, ivAlbum, ivPhoto);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
