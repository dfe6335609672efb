/*
 * Wraps the activity_store_photo_show layout. inflate reads the resource, and bind pulls out the
 * close icon, the LargeImageViewRecycleView list and the photo-number text by id, then builds an
 * immutable holder around them with the root cast to ConstraintLayout. A layout lacking any of the
 * three views makes bind throw NullPointerException rather than return a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.piclooker.ui.LargeImageViewRecycleView;

public final class ActivityStorePhotoShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LargeImageViewRecycleView photoList;
    @NonNull
    public final TextView photoNumberText;

    private ActivityStorePhotoShowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeIcon, @NonNull LargeImageViewRecycleView photoList, @NonNull TextView photoNumberText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.photoList = photoList;
        this.photoNumberText = photoNumberText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStorePhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStorePhotoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is only a source of layout params here; attaching happens separately, so bind
        // always receives the inflated root and never the parent.
        View root = inflater.inflate(R.layout.activity_store_photo_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStorePhotoShowBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // The order of checks decides which name is reported when several views are absent;
        // ivClose is checked first.
        missingId: {
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                // Messages use camel-case names such as ivClose, while the lookups use snake_case
                // ids like iv_close, so the error text does not match the resource id literally.
                id = "ivClose";
                break missingId;
            }
            LargeImageViewRecycleView rvPhotos = rootView.findViewById(R.id.rv_photos);
            if (rvPhotos == null) {
                id = "rvPhotos";
                break missingId;
            }
            TextView tvPhotoNo = rootView.findViewById(R.id.tv_photo_no);
            if (tvPhotoNo == null) {
                id = "tvPhotoNo";
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityStorePhotoShowBinding((ConstraintLayout) rootView, ivClose, rvPhotos, tvPhotoNo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
