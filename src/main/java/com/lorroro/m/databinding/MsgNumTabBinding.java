/*
 * Gives typed access to the msg_num_tab layout: a RelativeLayout root with an icon, a red_point
 * view and two text views. bind looks up iv_icon, red_point, tv_num and tv_title in that order and
 * throws at the first missing one. Otherwise it keeps the views in final fields for the binding's
 * life.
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

public final class MsgNumTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final View redPoint;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitle;

    private MsgNumTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull View redPoint, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.redPoint = redPoint;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgNumTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgNumTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.msg_num_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgNumTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each missing view breaks out with id still set to it, so the lookup order decides which
        // id is reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.red_point;
            // red_point is typed as a plain View, so a view of any class under this id passes the
            // lookup.
            View redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four children are found.
            return new MsgNumTabBinding((RelativeLayout) rootView, ivIcon, redPoint, tvNum,
                    tvTitle);
        }
        // For example, with iv_icon and red_point found but tv_num missing, the message names
        // tv_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
