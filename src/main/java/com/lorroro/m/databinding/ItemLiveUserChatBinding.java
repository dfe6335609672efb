/*
 * Binds the item_live_user_chat layout, whose root FrameLayout also serves as flQuestion, plus an
 * avatar view and a comment text view. The inflate overloads inflate unattached, optionally add
 * the root to a parent, and call bind. bind casts the root and then resolves the two children by
 * id, failing with a NullPointerException that names the first one absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLiveUserChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flQuestion;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final SimpleDraweeSpanTextView tvComment;
    
    private ItemLiveUserChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flQuestion, @NonNull HhzImageView ivAvatar, @NonNull SimpleDraweeSpanTextView tvComment) {
        this.rootView = rootView;
        this.flQuestion = flQuestion;
        this.ivAvatar = ivAvatar;
        this.tvComment = tvComment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveUserChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, not the parent,
        // which bind needs to cast to FrameLayout.
        View root = inflater.inflate(R.layout.item_live_user_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveUserChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any id is set, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error; flQuestion and getRoot() refer
            // to one object.
            FrameLayout flQuestion = (FrameLayout) rootView;

            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvComment;
            SimpleDraweeSpanTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            return new ItemLiveUserChatBinding((FrameLayout) rootView, flQuestion, ivAvatar,
                    tvComment);
        }
        // Only ivAvatar or tvComment can be named here; a missing avatar is reported even when the
        // comment view is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
