/*
 * Holds typed references to the three child views of the adapter_shop_banner layout, whose root is
 * a LinearLayout; one of them is a ConvenientBanner from the convenientbanner library. inflate
 * hands the new root to bind, which looks up each child in turn and throws naming the first
 * missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class AdapterShopBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConvenientBanner bannerFeeds;

    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final View view;

    private AdapterShopBannerBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner bannerFeeds,
            @NonNull LinearLayout rlItem, @NonNull View view) {
        this.rootView = rootView;
        this.bannerFeeds = bannerFeeds;
        this.rlItem = rlItem;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; a true attachToParent then adds
        // it to parent, which must not be null.
        View root = inflater.inflate(R.layout.adapter_shop_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopBannerBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.bannerFeeds;
            ConvenientBanner bannerFeeds = rootView.findViewById(id);
            if (bannerFeeds == null) {
                missingId = "bannerFeeds";
                break missingId;
            }

            // rl_item is read as a LinearLayout here. Other layouts reuse the same R.id.rl_item
            // with other view types, so the type only has to match this layout.
            id = R.id.rl_item;
            LinearLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                missingId = "rlItem";
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                missingId = "view";
                break missingId;
            }

            // rootView is cast to LinearLayout only after all three children are found.
            return new AdapterShopBannerBinding((LinearLayout) rootView, bannerFeeds, rlItem, view);
        }
        // Only reached through a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
