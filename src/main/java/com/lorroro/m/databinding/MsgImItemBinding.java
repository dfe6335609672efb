/*
 * Gives typed access to the msg_im_item layout: a LinearLayout root with a RelativeLayout, a
 * MsgNumView and two text views. bind checks base_user_info, tv_line, tv_msg_num and tv_u_name in
 * that order and throws at the first missing one. Otherwise it returns an instance whose final
 * fields keep the found views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNumView;

public final class MsgImItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RelativeLayout baseUserInfo;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final MsgNumView tvMsgNum;
    @NonNull
    public final TextView tvUName;

    private MsgImItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout baseUserInfo,
            @NonNull TextView tvLine, @NonNull MsgNumView tvMsgNum, @NonNull TextView tvUName) {
        this.root = rootView;
        this.baseUserInfo = baseUserInfo;
        this.tvLine = tvLine;
        this.tvMsgNum = tvMsgNum;
        this.tvUName = tvUName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgImItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgImItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching is controlled by the flag. A null parent with the
        // flag set throws at addView.
        View root = inflater.inflate(R.layout.msg_im_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgImItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of the four lookups decides which id is reported when more than one view is
        // missing.
        missingId: {
            id = R.id.base_user_info;
            RelativeLayout baseUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (baseUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_msg_num;
            // A view with this id that is not a MsgNumView fails the cast on assignment with
            // ClassCastException, not with the missing-view error.
            MsgNumView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            TextView tvUName = ViewBindings.findChildViewById(rootView, id);
            if (tvUName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, so a wrong root type is caught only after all
            // children are found.
            return new MsgImItemBinding((LinearLayout) rootView, baseUserInfo, tvLine, tvMsgNum,
                    tvUName);
        }
        // For example, if only tv_u_name is absent, id was last set to R.id.tv_u_name and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
