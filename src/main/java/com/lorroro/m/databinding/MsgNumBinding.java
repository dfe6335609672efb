/*
 * Gives typed access to the msg_num layout: a FrameLayout root with an ImageView and a TextView.
 * bind looks up iv_icon_user and then tv_num and throws naming the first one missing. Otherwise it
 * casts the root and stores all three views in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class MsgNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivIconUser;
    @NonNull
    public final TextView tvNum;

    private MsgNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIconUser,
            @NonNull TextView tvNum) {
        this.root = rootView;
        this.ivIconUser = ivIconUser;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the flag alone decides attaching. A null parent with the flag
        // true throws at addView.
        View root = inflater.inflate(R.layout.msg_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgNumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_icon_user;
            // The field type is plain ImageView, so any ImageView subclass with this id is
            // accepted.
            ImageView ivIconUser = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUser == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new MsgNumBinding((FrameLayout) rootView, ivIconUser, tvNum);
        }
        // With iv_icon_user found and tv_num missing, id still holds R.id.tv_num, so that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
