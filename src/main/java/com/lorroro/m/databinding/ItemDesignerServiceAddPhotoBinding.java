/*
 * Wraps the item_designer_service_add_photo tree, whose FrameLayout root is also exposed as flAdd,
 * with one required ImageView inside it. bind takes flAdd straight from the root and looks up only
 * ivAdd among the descendants. When ivAdd is absent, it throws a NullPointerException naming that
 * id.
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

public final class ItemDesignerServiceAddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final ImageView ivAdd;

    private ItemDesignerServiceAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdd,
            @NonNull ImageView ivAdd) {
        this.rootView = rootView;
        this.flAdd = flAdd;
        this.ivAdd = ivAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerServiceAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerServiceAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root for bind. A manual attach then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_designer_service_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerServiceAddPhotoBinding bind(@NonNull View rootView) {
        // flAdd is the root itself, not a looked-up child, so rootView and flAdd are the same
        // object. A non-FrameLayout root throws ClassCastException here, before any lookup.
        FrameLayout flAdd = (FrameLayout) rootView;

        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.ivAdd;
            // The search covers only descendants, so ivAdd can never be the root. A found view
            // that is not an ImageView throws ClassCastException.
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            // getRoot and flAdd return the same FrameLayout.
            return new ItemDesignerServiceAddPhotoBinding((FrameLayout) rootView, flAdd, ivAdd);
        }
        // Reached only when ivAdd was missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
