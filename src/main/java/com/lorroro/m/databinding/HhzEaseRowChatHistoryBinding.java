/*
 * Binds one row of the hhz_ease_row_chat_history layout, exposing its title frame, avatar,
 * message, do-not-disturb and message-state icons, user name, split view, time and unread-count
 * text. inflate creates the row and passes its root to bind. bind resolves nine children by id in
 * a fixed order and aborts with a NullPointerException naming the first missing one. The
 * RelativeLayout root is exposed twice, through getRoot() and as listItemLayout, so both refer to
 * one object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class HhzEaseRowChatHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final HhzImageView avatar;

    @NonNull
    public final RelativeLayout listItemLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView noDisturbingIcon;

    @NonNull
    public final ImageView msgStateIcon;

    @NonNull
    public final UserNameTextView userName;

    @NonNull
    public final View split;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView unreadMsgNumber;

    /**
     * Parameters carry the layout's id-style names (flTitle, ivAvatar, listIteaseLayout,
     * msgNoDisturbing, msgState, name) while the fields use other names; each parameter maps to
     * one field in argument order.
     */
    private HhzEaseRowChatHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flTitle, @NonNull HhzImageView ivAvatar,
            @NonNull RelativeLayout listIteaseLayout, @NonNull TextView message,
            @NonNull ImageView msgNoDisturbing, @NonNull ImageView msgState,
            @NonNull UserNameTextView name, @NonNull View split, @NonNull TextView time,
            @NonNull TextView unreadMsgNumber) {
        this.rootView = rootView;
        this.titleLayout = flTitle;
        this.avatar = ivAvatar;
        this.listItemLayout = listIteaseLayout;
        this.message = message;
        this.noDisturbingIcon = msgNoDisturbing;
        this.msgStateIcon = msgState;
        this.userName = name;
        this.split = split;
        this.time = time;
        this.unreadMsgNumber = unreadMsgNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhzEaseRowChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HhzEaseRowChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind always gets the row's own root rather than the parent; a
        // non-null parent still supplies layout params, and when attachToParent is true it must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.hhz_ease_row_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhzEaseRowChatHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // The order of lookups decides what is reported: if both fl_title and message were
            // absent, the exception names fl_title, because the block is left at the first
            // failure.
            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Not looked up: the root itself is cast and stored, so no id is checked for it and it
            // can never trigger the missing-view exception; the same object is cast again for the
            // constructor's first argument.
            RelativeLayout listIteaseLayout = (RelativeLayout) rootView;

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.msg_no_disturbing;
            ImageView msgNoDisturbing = ViewBindings.findChildViewById(rootView, id);
            if (msgNoDisturbing == null) {
                break missingId;
            }

            id = R.id.msg_state;
            ImageView msgState = ViewBindings.findChildViewById(rootView, id);
            if (msgState == null) {
                break missingId;
            }

            id = R.id.name;
            UserNameTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.unread_msg_number;
            TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
            if (unreadMsgNumber == null) {
                break missingId;
            }

            // Every reference passed here has been checked non-null, matching the @NonNull fields,
            // and listIteaseLayout is the same view as the first argument.
            return new HhzEaseRowChatHistoryBinding((RelativeLayout) rootView, flTitle, ivAvatar,
                    listIteaseLayout, message, msgNoDisturbing, msgState, name, split, time,
                    unreadMsgNumber);
        }
        // getResourceName gives the id in its package:type/name form, so the exception message
        // points at the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
