/*
 * Gives typed access to the image and the "look more" text of the
 * item_commodity_note_look_more_layout layout. inflate builds the tree and calls bind. bind casts
 * the root to ConstraintLayout, resolves the two children by ID, and passes the root twice so that
 * it serves as both getRoot() and clRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCommodityNoteLookMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView tvLookMore;

    private ItemCommodityNoteLookMoreLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView imageView, @NonNull TextView tvLookMore) {
        this.rootLayout = rootLayout;
        this.clRoot = clRoot;
        this.imageView = imageView;
        this.tvLookMore = tvLookMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityNoteLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityNoteLookMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater attach the right LayoutParams while the root stays
        // detached. Attaching is done below and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_commodity_note_look_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityNoteLookMoreLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root that is not a ConstraintLayout throws a
        // ClassCastException before a missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            // The layout ID is R.id.iv while the field is named imageView. The two must be changed
            // together.
            id = R.id.iv;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvLookMore;
            TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLookMore == null) {
                break missingId;
            }

            return new ItemCommodityNoteLookMoreLayoutBinding((ConstraintLayout) rootView, constraintLayout,
                    imageView, tvLookMore);
        }
        // Example: iv is found and tvLookMore is missing. id holds R.id.tvLookMore, so its
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
