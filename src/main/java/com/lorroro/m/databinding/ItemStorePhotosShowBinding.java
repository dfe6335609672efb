/*
 * Binds the store photo show item: inflate builds item_store_photos_show, and bind finds a
 * zoomable photo view and a CircleProgress under a RelativeLayout root. If either view is missing,
 * bind throws NullPointerException that names it.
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
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;

public final class ItemStorePhotosShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final HHZZoomableImageView storePhotoImage;
    @NonNull
    public final CircleProgress progressBar;

    private ItemStorePhotosShowBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull HHZZoomableImageView storePhotoImage,
            @NonNull CircleProgress progressBar
    ) {
        this.rootLayout = rootLayout;

        this.storePhotoImage = storePhotoImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemStorePhotosShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * inflater always receives false, so bind gets the layout root.
     */
    @NonNull
    public static ItemStorePhotosShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_photos_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorePhotosShowBinding bind(@NonNull View itemLayout) {
        // The first message name is "ivStorePhoto", although the lookup uses iv_store_photo.
        // Example: if the image is found but progress is not, missingId has become "progress", and
        // the message ends with that.
        String missingId = "ivStorePhoto";
        HHZZoomableImageView storePhotoImage = itemLayout.findViewById(R.id.iv_store_photo);
        if (storePhotoImage != null) {
            missingId = "progress";
            CircleProgress progressBar = itemLayout.findViewById(R.id.progress);
            if (progressBar != null) {
                // The root is cast to RelativeLayout after both lookups. A root of another class
                // throws ClassCastException here instead of producing the missing-view message.
                return new ItemStorePhotosShowBinding((RelativeLayout) itemLayout,
                        storePhotoImage,
                        progressBar);

            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
