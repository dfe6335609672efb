/*
 * Binds the view_float_window_live layout, a MaterialCardView root holding a cover image, a close
 * button, a Lottie live indicator, a label and a BaseLiveView. inflate builds the tree and passes
 * its root to bind. bind resolves the five children by id in a fixed order, reuses the root as
 * floatParent, and throws if any child is missing. Every field is final, so a binding describes
 * one inflated tree for its whole life.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.lorroro.m.R;
import com.lorroro.m.ui.live.floatView.normal.BaseLiveView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewFloatWindowLiveBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final HhzImageView coverView;

    /**
     * Same object as the private root: the card itself serves as floatParent, so changes through
     * either reference affect one view.
     */
    @NonNull
    public final MaterialCardView floatParent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LottieAnimationView ivLive;

    @NonNull
    public final TextView tvLive;

    @NonNull
    public final BaseLiveView videoView;

    private ViewFloatWindowLiveBinding(@NonNull MaterialCardView rootView, @NonNull HhzImageView coverView,
            @NonNull MaterialCardView floatParent, @NonNull ImageView ivClose, @NonNull LottieAnimationView ivLive,
            @NonNull TextView tvLive, @NonNull BaseLiveView videoView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.floatParent = floatParent;
        this.ivClose = ivClose;
        this.ivLive = ivLive;
        this.tvLive = tvLive;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatWindowLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatWindowLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when attachToParent is
        // true, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.view_float_window_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatWindowLiveBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is updated before every lookup, so when a lookup returns null the break
        // leaves it set to that view's id and the code after the block reports it. With coverView
        // and ivClose found but ivLive absent, the exception names ivLive and no later lookup
        // runs.
        missingId: {
            id = R.id.coverView;
            HhzImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            // No lookup for floatParent: the root is cast directly, so a root that is not a
            // MaterialCardView throws ClassCastException here rather than the missing-view
            // exception.
            MaterialCardView floatParent = (MaterialCardView) rootView;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLive;
            LottieAnimationView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.tvLive;
            TextView tvLive = ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) {
                break missingId;
            }

            id = R.id.videoView;
            BaseLiveView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ViewFloatWindowLiveBinding((MaterialCardView) rootView, coverView, floatParent, ivClose, ivLive,
                    tvLive, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
