/*
 * Binds the item_designer_top_tips_new layout to typed fields, so callers reach its image and text
 * children without calling findViewById again. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id and builds the holder only when all are found. Otherwise it throws,
 * naming the id that was missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerTopTipsNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final TextView textView;

    private ItemDesignerTopTipsNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.moreImage = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDesignerTopTipsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerTopTipsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, so bind receives the right view; attaching is then done by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_designer_top_tips_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerTopTipsNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.more;
            ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ItemDesignerTopTipsNewBinding((RelativeLayout) rootView, moreImageView,
                    textView);
        }
        // id still holds the last id tried, so the message names the first absent child; with more
        // present and text missing, it names R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
