/*
 * Holds references to the item_usercenter_rank layout: an HhzImageView ivIcon and a TextView
 * tvRank inside a FrameLayout root. Both inflate overloads end in bind, and callers can also call
 * bind on a tree they already have. bind finds the two children by id, ivIcon first, and either
 * returns an object with both set or throws naming the absent id.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUsercenterRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final TextView tvRank;

    private ItemUsercenterRankBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView ivIcon,
            @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvRank = tvRank;
    }

    @NonNull
    public static ItemUsercenterRankBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivIcon;
            // ivIcon is checked first, so if both children are absent the error names R.id.ivIcon.
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws ClassCastException after both
            // children are found.
            return new ItemUsercenterRankBinding((FrameLayout) rootView, ivIcon, tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUsercenterRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and has no parent layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent keeps its layout params while the view stays detached; it
        // is added only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_usercenter_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
