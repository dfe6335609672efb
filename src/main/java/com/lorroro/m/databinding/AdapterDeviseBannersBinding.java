/*
 * Binds the adapter_devise_banners layout, whose FrameLayout root carries one ConvenientBanner
 * found by id. inflate reads the resource, optionally adds it to a parent and hands the tree to
 * bind, which returns a holder of both views or throws if the banner is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class AdapterDeviseBannersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ConvenientBanner banner;

    private AdapterDeviseBannersBinding(@NonNull FrameLayout rootLayout, @NonNull ConvenientBanner banner) {
        this.rootLayout = rootLayout;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterDeviseBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeviseBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root. When parent is given
        // it supplies layout params, and addView below attaches the root only if asked.
        View root = inflater.inflate(R.layout.adapter_devise_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDeviseBannersBinding bind(@NonNull View rootView) {
        ConvenientBanner banner = (ConvenientBanner) rootView.findViewById(R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("banner"));
        }
        // The cast assumes a FrameLayout root; any other type throws ClassCastException.
        return new AdapterDeviseBannersBinding((FrameLayout) rootView, banner);
    }
}
