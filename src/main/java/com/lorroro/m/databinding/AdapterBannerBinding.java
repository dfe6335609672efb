/*
 * Binds a layout with a RelativeLayout root to one HhzImageView child found by the ID banner. Each
 * inflate overload hands the inflated root to bind, which throws when banner is absent, so a
 * returned binding always has a non-null banner.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView banner;

    private AdapterBannerBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBannerBinding bind(@NonNull View rootView) {
        // i is set once and never changed, because banner is the only required view.
        int i = R.id.banner;
        HhzImageView banner = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner != null) {
            // The RelativeLayout cast runs only after the banner lookup succeeds. A root of a
            // different type therefore gets past the ID check and then fails with
            // ClassCastException.
            return new AdapterBannerBinding((RelativeLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
