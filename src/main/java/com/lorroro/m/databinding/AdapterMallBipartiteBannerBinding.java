/*
 * Holds the two HhzImageView references of the adapter_mall_bipartite_banner layout under a
 * LinearLayout root. Whether the layout is inflated here or passed in, bind looks up iv_bg_1 and
 * then iv_bg_2. It either builds the binding or throws a NullPointerException naming the first
 * view not found.
 */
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

public final class AdapterMallBipartiteBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivBg1;

    @NonNull
    public final HhzImageView ivBg2;

    private AdapterMallBipartiteBannerBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivBg1, @NonNull HhzImageView ivBg2) {
        this.rootView = rootView;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallBipartiteBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallBipartiteBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root is returned unattached and parent only shapes its
        // LayoutParams. With true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.adapter_mall_bipartite_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallBipartiteBannerBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            // These are the same R.id values the four-slot activity binding looks up. Each lookup
            // covers only rootView's own tree, so the same id in another inflated layout does not
            // interfere.
            id = R.id.iv_bg_1;
            missingId = "ivBg1";
            HhzImageView ivBg1 = rootView.findViewById(id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.iv_bg_2;
            missingId = "ivBg2";
            HhzImageView ivBg2 = rootView.findViewById(id);
            if (ivBg2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // views were found.
            return new AdapterMallBipartiteBannerBinding((LinearLayout) rootView, ivBg1, ivBg2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
