/*
 * Gives typed access to the views of the item_comment_at layout, which has a RelativeLayout root.
 * inflate builds the tree and calls bind. bind finds the user icon and the user name by ID, and
 * takes the root itself as rlItem. It then stores all of these in an object whose fields never
 * change.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommentAtBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HhzImageView ivIconUser;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvUserName;

    private ItemCommentAtBinding(@NonNull RelativeLayout rootLayout, @NonNull HhzImageView ivIconUser,
            @NonNull RelativeLayout rlItem, @NonNull TextView tvUserName) {
        this.rootLayout = rootLayout;
        this.ivIconUser = ivIconUser;
        this.rlItem = rlItem;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommentAtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams at this point. When attachToParent is true, the
        // manual addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.item_comment_at, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentAtBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_icon_user;
            HhzImageView ivIconUser = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUser == null) {
                break missingId;
            }

            // rlItem is the root itself, cast rather than looked up, so it can never be the
            // missing view. The cast comes after the icon lookup, so a missing iv_icon_user is
            // reported before a wrong root type.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemCommentAtBinding((RelativeLayout) rootView, ivIconUser, rlItem, tvUserName);
        }
        // Example: iv_icon_user is found and tv_user_name is not. id holds R.id.tv_user_name at
        // the break, so its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
