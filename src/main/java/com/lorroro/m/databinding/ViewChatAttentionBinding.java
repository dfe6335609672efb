/*
 * Binds a chat layout to typed fields; its FrameLayout root also serves as the chatAttention
 * field. bind casts the root first, then checks three child ids in order and throws with the
 * resource name of the first one absent. inflate routes through bind, so both paths fail in the
 * same way.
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

public final class ViewChatAttentionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final FrameLayout chatAttention;
    @NonNull
    public final TextView guideTv;
    @NonNull
    public final ImageView ivCloseAttention;
    @NonNull
    public final RelativeLayout rlAttention;

    private ViewChatAttentionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatAttention, @NonNull TextView guideTv, @NonNull ImageView ivCloseAttention, @NonNull RelativeLayout rlAttention) {
        this.rootView = rootView;
        this.chatAttention = chatAttention;
        this.guideTv = guideTv;
        this.ivCloseAttention = ivCloseAttention;
        this.rlAttention = rlAttention;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatAttentionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_chat_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root that is not a FrameLayout fails with
     * ClassCastException even when every child exists; no lookup is made for the chatAttention id.
     */
    @NonNull
    public static ViewChatAttentionBinding bind(@NonNull View rootView) {
        // The root view itself is the chatAttention container
        FrameLayout chatAttention = (FrameLayout) rootView;

        // For example, if rlAttention is missing, guide_tv and ivCloseAttention pass, id stays
        // R.id.rlAttention, and the exception names that resource.
        int id;
        missingId: {
            id = R.id.guide_tv;
            TextView guideTv = ViewBindings.findChildViewById(rootView, id);
            if (guideTv == null) {
                break missingId;
            }

            id = R.id.ivCloseAttention;
            ImageView ivCloseAttention = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAttention == null) {
                break missingId;
            }

            id = R.id.rlAttention;
            RelativeLayout rlAttention = ViewBindings.findChildViewById(rootView, id);
            if (rlAttention == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as chatAttention.
            return new ViewChatAttentionBinding((FrameLayout) rootView, chatAttention, guideTv,
                    ivCloseAttention, rlAttention);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
