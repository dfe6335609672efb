/*
 * Binds a layout whose root is itself an HhzImageView. bind finds one view by R.id.iv_store_photo
 * and returns the root together with that view, or throws NullPointerException if the view is
 * absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStorePhotosBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to HhzImageView. Any other root class fails with
     * ClassCastException after the lookup.
     */
    @NonNull
    private final HhzImageView rootImage;

    @NonNull
    public final HhzImageView storePhotoImage;

    private ItemStorePhotosBinding(
            @NonNull HhzImageView rootImage,
            @NonNull HhzImageView storePhotoImage
    ) {
        this.rootImage = rootImage;
        this.storePhotoImage = storePhotoImage;
    }

    @Override
    @NonNull
    public HhzImageView getRoot() {
        return this.rootImage;
    }

    @NonNull
    public static ItemStorePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorePhotosBinding bind(@NonNull View itemLayout) {
        // findViewById tests the root before its descendants. If the root carries iv_store_photo,
        // both fields therefore refer to the same view.
        HhzImageView storePhotoImage = itemLayout.findViewById(R.id.iv_store_photo);
        if (storePhotoImage == null) {
            // The message uses "ivStorePhoto", a camel-case name, rather than the resource name
            // iv_store_photo used in the lookup.
            throw new NullPointerException("Missing required view with ID: ".concat("ivStorePhoto"));
        }

        return new ItemStorePhotosBinding((HhzImageView) itemLayout, storePhotoImage);
    }
}
