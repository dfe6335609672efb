/*
 * Creates or wraps the item_tab5_creator_center view tree and keeps its LinearLayout root, the
 * image view and the name text as final fields. Inflation and binding share one path, because
 * inflate builds the tree detached and passes it to bind. bind resolves both ids and fails with a
 * NullPointerException naming the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of item_tab5_creator_center, one entry (picture and name) of the creator center row on the "me" tab.
 */
public final class ItemTab5CreatorCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Taken from R.id.ivCreator; bind requires it, so this final field is never null.
     */
    @NonNull
    public final HhzImageView ivCreator;

    @NonNull
    public final TextView tvName;

    private ItemTab5CreatorCenterBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivCreator, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCreator = ivCreator;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5CreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5CreatorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is the
        // view bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_tab5_creator_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5CreatorCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // On a miss, id keeps the failed id for the message built after the block.
            id = R.id.ivCreator;
            HhzImageView ivCreator = ViewBindings.findChildViewById(rootView, id);
            if (ivCreator == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemTab5CreatorCenterBinding((LinearLayout) rootView, ivCreator, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
