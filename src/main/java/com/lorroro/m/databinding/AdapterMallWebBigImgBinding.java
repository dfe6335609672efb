package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Turns the adapter_mall_web_big_img layout into a binding that exposes a LinearLayout root and
 * one image view. inflate creates the tree, optionally attaches it, and calls bind, which looks up
 * iv_bg.
 */
public final class AdapterMallWebBigImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    private AdapterMallWebBigImgBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBg) {
        this.rootView = rootView;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallWebBigImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallWebBigImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.adapter_mall_web_big_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallWebBigImgBinding bind(@NonNull View rootView) {
        HhzImageView ivBg = (HhzImageView) rootView.findViewById(R.id.iv_bg);
        if (ivBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivBg"));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new AdapterMallWebBigImgBinding((LinearLayout) rootView, ivBg);
    }
}
