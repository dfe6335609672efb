/*
 * Binds the item_banner_carousel layout, whose root is a RelativeLayout, to a ConvenientBanner
 * child and to the root itself. inflate creates the tree and passes the root to bind. bind finds
 * the banner by id and throws NullPointerException naming that id if it is absent.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ItemBannerCarouselBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConvenientBanner banner;

    /**
     * The same object as the root. It is assigned from a cast of rootView, because
     * ViewBindings.findChildViewById looks only below the root.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * flRoot is stored as container. bind passes the root view for both it and rootView.
     */
    private ItemBannerCarouselBinding(@NonNull RelativeLayout rootView, @NonNull ConvenientBanner banner, @NonNull RelativeLayout flRoot) {
        this.rootView = rootView;
        this.banner = banner;
        this.container = flRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so root is the layout itself. Attaching afterwards by hand
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerCarouselBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner;
            ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // Involves no id lookup, so only the banner can trigger the missing-view exit. A root
            // of another type throws ClassCastException.
            RelativeLayout flRoot = (RelativeLayout) rootView;

            return new ItemBannerCarouselBinding((RelativeLayout) rootView, banner, flRoot);
        }
        // The banner is the only looked-up view, so id here is always R.id.banner.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
