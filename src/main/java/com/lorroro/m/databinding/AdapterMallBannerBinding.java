/*
 * Holds references to the two views of the adapter_mall_banner layout, a banner widget and a
 * GridLayout, under a RelativeLayout root. The inflate methods inflate that layout and pass it to
 * bind. bind looks up both ids and throws a NullPointerException naming the first one not found;
 * otherwise it builds the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class AdapterMallBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConvenientBanner bannerFeeds;

    /**
     * This is the AndroidX GridLayout, not android.widget.GridLayout. The view with gl_tab must be
     * of this class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridLayout glTab;

    private AdapterMallBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull ConvenientBanner bannerFeeds, @NonNull GridLayout glTab) {
        this.rootView = rootView;
        this.bannerFeeds = bannerFeeds;
        this.glTab = glTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's LayoutParams. Attaching happens through addView, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.adapter_mall_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallBannerBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.bannerFeeds;
            missingId = "bannerFeeds";
            ConvenientBanner bannerFeeds = rootView.findViewById(id);
            if (bannerFeeds == null) {
                break missingId;
            }

            id = R.id.gl_tab;
            missingId = "glTab";
            GridLayout glTab = rootView.findViewById(id);
            if (glTab == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after both lookups succeed.
            return new AdapterMallBannerBinding((RelativeLayout) rootView, bannerFeeds, glTab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
