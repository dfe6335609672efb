/*
 * Holds references to the item_user_top_list layout: an HhzImageView ivAvatar, a LinearLayout
 * llPics and two TextViews, all inside a ConstraintLayout root. Every instance comes from bind,
 * which both inflate overloads call after inflating the layout. bind searches the tree under the
 * root for each id in turn and stops at the first absent one. Because of that, a built object
 * always holds all four children.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserTopListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final LinearLayout llPics;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTopName;

    private ItemUserTopListBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivAvatar,
            @NonNull LinearLayout llPics, @NonNull TextView tvName, @NonNull TextView tvTopName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llPics = llPics;
        this.tvName = tvName;
        this.tvTopName = tvTopName;
    }

    @NonNull
    public static ItemUserTopListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The order of lookups decides which id the error reports when more than one view is
            // absent. Example: with both llPics and tvName absent, only llPics is named.
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.llPics;
            LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
            if (llPics == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTopName;
            TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, even when all four children were found.
            return new ItemUserTopListBinding((ConstraintLayout) rootView, ivAvatar, llPics, tvName,
                    tvTopName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into its full resource name, so the message shows a
        // readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserTopListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller receives a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the view stays detached; addView runs only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_top_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
