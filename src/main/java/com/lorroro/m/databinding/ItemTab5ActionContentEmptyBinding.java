/*
 * Binds the item_tab5_action_content_empty layout: a ConstraintLayout root with a background
 * image, two image views and two text views. inflate turns the resource into a view tree and
 * passes its root to bind. bind looks up the five descendants by id in a fixed order and throws
 * NullPointerException naming the first absent one. On success, the views and the root are kept in
 * an immutable holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTab5ActionContentEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only ivBg is typed as HhzImageView; ivPublish and ivTypeIcon below are plain ImageView, so
     * the lookup requires those exact types at each id.
     */
    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final ImageView ivTypeIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance exists only after bind has found all five views.
     */
    private ItemTab5ActionContentEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg,
            @NonNull ImageView ivPublish, @NonNull ImageView ivTypeIcon, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivPublish = ivPublish;
        this.ivTypeIcon = ivTypeIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5ActionContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5ActionContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout's root rather than parent. When
        // attachToParent is true, parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_tab5_action_content_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5ActionContentEmptyBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        // The lookups run ivBg, ivPublish, ivTypeIcon, tvDesc, tvTitle. id is set before each one,
        // so a layout lacking only ivTypeIcon breaks with id set to ivTypeIcon, and tvDesc and
        // tvTitle are never looked up.
        missingId: {
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivPublish;
            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.ivTypeIcon;
            ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemTab5ActionContentEmptyBinding((ConstraintLayout) rootView, ivBg, ivPublish, ivTypeIcon,
                    tvDesc, tvTitle);
        }
        // The message names the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
