/*
 * Turns the adapter_mall_singer_banner layout into a binding that exposes a RelativeLayout root
 * and one image view. inflate creates the tree, optionally attaches it, and then calls bind, which
 * looks up iv_banner.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallSingerBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivBanner;

    private AdapterMallSingerBannerBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallSingerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallSingerBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens separately below.
        View root = inflater.inflate(R.layout.adapter_mall_singer_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallSingerBannerBinding bind(@NonNull View rootView) {
        HhzImageView ivBanner = (HhzImageView) rootView.findViewById(R.id.iv_banner);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivBanner"));
        }
        // Fails with ClassCastException if rootView is not a RelativeLayout.
        return new AdapterMallSingerBannerBinding((RelativeLayout) rootView, ivBanner);
    }
}
