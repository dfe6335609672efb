/*
 * Binds item_conversation_head, a RelativeLayout root that holds a LinearLayout and a TextView,
 * both found by ID. The inflate overloads inflate the layout and hand the root to bind. bind
 * either throws an exception naming the first missing ID or returns a binding with both references
 * set.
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

public final class ItemConversationHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvStatusTitle;

    private ItemConversationHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull TextView tvStatusTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvStatusTitle = tvStatusTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater is told not to attach, so
     * it returns the new root that bind needs, and addView attaches it afterwards.
     */
    @NonNull
    public static ItemConversationHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_conversation_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported after the block.
        int id;
        // llRoot is checked before tvStatusTitle, so if both are missing only llRoot is named in
        // the exception.
        missingId: {
            id = R.id.llRoot;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.tvStatusTitle;
            TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after both lookups succeed, so a root of the
            // wrong type that holds both IDs fails here with ClassCastException.
            return new ItemConversationHeadBinding((RelativeLayout) rootView, llRoot, tvStatusTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
