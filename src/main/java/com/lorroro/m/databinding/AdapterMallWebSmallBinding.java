/*
 * Turns the adapter_mall_web_small layout into an object with typed fields for an image, a base
 * RelativeLayout and a tag text view under a FrameLayout root. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the three views in
 * order and builds the object only when all exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * The root here is a FrameLayout, so getRoot returns that type to callers.
 */
public final class AdapterMallWebSmallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final RelativeLayout rlBase;

    @NonNull
    public final TextView tvTag;

    private AdapterMallWebSmallBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView ivBg,
            @NonNull RelativeLayout rlBase, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.rlBase = rlBase;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallWebSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallWebSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; the addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.adapter_mall_web_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallWebSmallBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        missingId: {
            name = "ivBg";
            HhzImageView ivBg = (HhzImageView) rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            name = "rlBase";
            RelativeLayout rlBase = (RelativeLayout) rootView.findViewById(R.id.rl_base);
            if (rlBase == null) {
                break missingId;
            }

            name = "tvTag";
            TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
            if (tvTag == null) {
                break missingId;
            }

            // The cast requires rootView to be a FrameLayout; any other root type fails here.
            return new AdapterMallWebSmallBinding((FrameLayout) rootView, ivBg, rlBase, tvTag);
        }
        // Reached only after a break, with name set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
