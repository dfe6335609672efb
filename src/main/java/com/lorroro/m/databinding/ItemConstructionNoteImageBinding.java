/*
 * Wraps the item_construction_note_image layout, exposing its root, an image view and a text view
 * as typed fields. inflate inflates and optionally attaches the layout before calling bind, and
 * bind can also be applied to an existing view. bind assigns the cast root to imageLayout, then
 * checks iv_image and tv_image_num in that order and throws for the first one that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemConstructionNoteImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, cast in bind, so it and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final HhzImageView ivImage;

    @NonNull
    public final AppCompatTextView tvImageNum;

    private ItemConstructionNoteImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageLayout, @NonNull HhzImageView ivImage,
            @NonNull AppCompatTextView tvImageNum) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.ivImage = ivImage;
        this.tvImageNum = tvImageNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstructionNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstructionNoteImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the item root and lets the parent supply only
        // layout params; addView below attaches it when requested.
        View root = inflater.inflate(R.layout.item_construction_note_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConstructionNoteImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both children exist.
            ConstraintLayout imageLayout = (ConstraintLayout) rootView;

            id = R.id.iv_image;
            HhzImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Reached only when iv_image exists. If iv_image is missing, the block exits earlier
            // and the message names iv_image whatever the state of tv_image_num.
            id = R.id.tv_image_num;
            AppCompatTextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNum == null) {
                break missingId;
            }

            return new ItemConstructionNoteImageBinding((ConstraintLayout) rootView, imageLayout,
                    ivImage, tvImageNum);
        }
        // Resolves the last id assigned before the exit into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
