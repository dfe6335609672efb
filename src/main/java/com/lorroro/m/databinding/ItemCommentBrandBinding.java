/*
 * Gives typed access to the two text views of the item_comment_brand layout, whose root is a
 * FrameLayout. inflate produces the tree and passes it to bind. bind looks up tvBrand and then
 * tvIcon, and builds an object whose fields are fixed after construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCommentBrandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvIcon;

    private ItemCommentBrandBinding(@NonNull FrameLayout rootLayout, @NonNull TextView tvBrand,
            @NonNull TextView tvIcon) {
        this.rootLayout = rootLayout;
        this.tvBrand = tvBrand;
        this.tvIcon = tvIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommentBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only reads parent to build LayoutParams. If attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_comment_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBrandBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.tvBrand;
            TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A missing child is therefore
            // reported before a root that is not a FrameLayout can fail the cast.
            return new ItemCommentBrandBinding((FrameLayout) rootView, tvBrand, tvIcon);
        }
        // Example: tvBrand is found and tvIcon is not. id was last set to R.id.tvIcon, so that
        // name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
