/*
 * Wraps the item_designer_note_item_layout view tree and holds direct references to its three
 * image views and two text views. Either inflate overload creates the tree and hands it to bind.
 * bind looks up each child by id and builds the instance only when all five are found. A missing
 * child fails the whole bind with a NullPointerException that names its resource id, so callers
 * never get a partly filled binding.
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

public final class ItemDesignerNoteItemLayoutBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout because bind casts the root to that type, so any root passed to
     * bind must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView image1;

    @NonNull
    public final HhzImageView image2;

    @NonNull
    public final HhzImageView image3;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView tvMore;

    private ItemDesignerNoteItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView image1,
            @NonNull HhzImageView image2, @NonNull HhzImageView image3, @NonNull TextView itemTitle,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.itemTitle = itemTitle;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static ItemDesignerNoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerNoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which bind needs. The parent, when given, still supplies layout params. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_designer_note_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up image1, image2, image3, item_title and tvMore in that order, searching only below
     * rootView. If both image2 and tvMore are absent, the message names image2, because the first
     * break skips every later lookup.
     */
    @NonNull
    public static ItemDesignerNoteItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.image1;
            // The lookup's result is cast to the declared type on assignment, so a view with this
            // id but of another class throws ClassCastException rather than breaking out.
            HhzImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            HhzImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            HhzImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Reached only when all five views are non-null. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemDesignerNoteItemLayoutBinding((ConstraintLayout) rootView, image1, image2, image3,
                    itemTitle, tvMore);
        }
        // id still holds the value set just before the failed lookup, so the resource name matches
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
