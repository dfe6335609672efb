/*
 * Binds the item_homepage_banner layout, a LinearLayout root holding a ConvenientBanner inside a
 * FrameLayout. inflate creates the tree, and bind looks up bannerFeeds and then frameBanner,
 * throwing with the resource name of the first one missing. topLayout is not found by ID; it is
 * the root cast again, so topLayout and getRoot() return the same LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ItemHomepageBannerBinding implements ViewBinding {
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public static ItemHomepageBannerBinding bind(@NonNull View rootView) {
        // Only two lookups happen, so id is either bannerFeeds or frameBanner when the exception
        // is built.
        int id = R.id.bannerFeeds;
        ConvenientBanner bannerFeeds = (ConvenientBanner) ViewBindings.findChildViewById(rootView, R.id.bannerFeeds);
        if (bannerFeeds != null) {
            id = R.id.frameBanner;
            FrameLayout frameBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameBanner);
            if (frameBanner != null) {
                // Because the root is taken as linTop, code that changes topLayout changes the
                // whole item; a root that is not a LinearLayout throws ClassCastException here.
                LinearLayout linTop = (LinearLayout) rootView;
                return new ItemHomepageBannerBinding(
                        (LinearLayout) rootView,
                        bannerFeeds,
                        frameBanner,
                        linTop
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHomepageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomepageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added by addView after
        // being inflated unattached.
        View view = inflater.inflate(R.layout.item_homepage_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHomepageBannerBinding.bind(view);
    }

    private ItemHomepageBannerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConvenientBanner banner,
            @NonNull FrameLayout bannerFrame,
            @NonNull LinearLayout topLayout
    ) {
        this.root = rootView;
        this.banner = banner;
        this.bannerFrame = bannerFrame;
        this.topLayout = topLayout;
    }

}
