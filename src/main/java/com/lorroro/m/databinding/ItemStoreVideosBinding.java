/*
 * Binds the item_store_videos layout to a photo view and a title text view so an item can be
 * filled without id lookups. The inflate overloads build the view tree and pass it to bind. bind
 * resolves both children in order, photo first, and wraps them with the ConstraintLayout root in
 * an immutable binding. A missing child makes bind throw a NullPointerException that names it.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStoreVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final HhzImageView photoImage;
    
    @NonNull
    public final TextView titleText;

    private ItemStoreVideosBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView photoImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always left to the addView call below. Passing parent here only supplies
        // layout params, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_store_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreVideosBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is reassigned before every lookup, so the break carries the name of the view
        // that failed; if iv_store_photo is absent, the title lookup is never tried.
        missingId: {
            missingId = "ivStorePhoto";
            HhzImageView photoImage = rootView.findViewById(R.id.iv_store_photo);
            if (photoImage == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // This id comes from the com.lorroro.base R class, not from this module's R.
            TextView titleText = rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            // Both views were found; the root cast throws ClassCastException if the layout's root
            // is not a ConstraintLayout.
            return new ItemStoreVideosBinding((ConstraintLayout) rootView, photoImage, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
