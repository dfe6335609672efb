/*
 * Gives typed access to the msg_head_item layout: a LinearLayout root with a RelativeLayout, a
 * MsgNumView and four text views. bind looks up the six children by id in a fixed order and throws
 * at the first missing one. It checks the same four ids as MsgImItemBinding plus tv_time and
 * tv_u_area.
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

public final class MsgHeadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RelativeLayout baseUserInfo;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final MsgNumView tvMsgNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUArea;
    @NonNull
    public final TextView tvUName;

    private MsgHeadItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout baseUserInfo,
            @NonNull TextView tvLine, @NonNull MsgNumView tvMsgNum, @NonNull TextView tvTime,
            @NonNull TextView tvUArea, @NonNull TextView tvUName) {
        this.root = rootView;
        this.baseUserInfo = baseUserInfo;
        this.tvLine = tvLine;
        this.tvMsgNum = tvMsgNum;
        this.tvTime = tvTime;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgHeadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it. addView below then needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.msg_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgHeadItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each null breaks out with id set to that lookup, so the order below decides which id is
        // reported when several views are absent.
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
            // tv_msg_num must resolve to a MsgNumView. A view of another class with that id fails
            // the cast on assignment.
            MsgNumView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            // tv_time and tv_u_area are the two lookups this layout has beyond those in
            // MsgImItemBinding.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_u_area;
            TextView tvUArea = ViewBindings.findChildViewById(rootView, id);
            if (tvUArea == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            TextView tvUName = ViewBindings.findChildViewById(rootView, id);
            if (tvUName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new MsgHeadItemBinding((LinearLayout) rootView, baseUserInfo, tvLine, tvMsgNum,
                    tvTime, tvUArea, tvUName);
        }
        // For example, if base_user_info and tv_line are found but tv_msg_num is not, the message
        // names tv_msg_num even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
