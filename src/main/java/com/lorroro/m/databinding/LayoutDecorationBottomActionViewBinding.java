/*
 * Binds the layout_decoration_bottom_action_view layout, a RelativeLayout holding an emoji image,
 * a follow container and two text views, to typed fields. inflate produces the tree and passes the
 * root to bind. bind resolves each child by id in order and throws naming the first id it cannot
 * find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutDecorationBottomActionViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStep;

    private LayoutDecorationBottomActionViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivEmoji, @NonNull LinearLayout llFollow, @NonNull TextView tvState,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.llFollow = llFollow;
        this.tvState = tvState;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDecorationBottomActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDecorationBottomActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachment is done by addView,
        // which fails when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_decoration_bottom_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDecorationBottomActionViewBinding bind(@NonNull View rootView) {
        int id;
        // Storing each id before its lookup means a break leaves id on the first failure, which
        // the code after the block reports. Lookups run iv_emoji, ll_follow, tv_state, tv_step.
        missingId: {
            id = R.id.iv_emoji;
            // The typed assignment casts the found view, so a view under iv_emoji that is not an
            // ImageView throws ClassCastException here instead of the missing-id exception.
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            // llFollow is bound as a LinearLayout container; only the container is exposed, not
            // any views inside it.
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // The RelativeLayout cast on the root runs only after every lookup succeeds, so a root
            // of another class is reported here.
            return new LayoutDecorationBottomActionViewBinding((RelativeLayout) rootView, ivEmoji,
                    llFollow, tvState, tvStep);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
