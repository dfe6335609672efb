/*
 * Wraps the views of the item_feed_tag_scroll layout. The inflate methods build that layout's view
 * tree and pass its root to bind, which finds the banner and title children under the root and
 * stores them, with the root, in a new instance. Callers then reach the views through the public
 * fields and getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ItemFeedTagScrollBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConvenientBanner bannerFeeds;
    @NonNull
    public final TextView tvTitle;

    private ItemFeedTagScrollBinding(@NonNull RelativeLayout rootView, @NonNull ConvenientBanner bannerFeeds, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bannerFeeds = bannerFeeds;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFeedTagScrollBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.bannerFeeds;
        // id is set before each lookup, so when a child is missing it still holds that child's
        // resource id; e.g. if the banner is found but the title is absent, id is left at
        // R.id.tvTitle and the exception names that entry.
        ConvenientBanner bannerFeeds = ViewBindings.findChildViewById(rootView, R.id.bannerFeeds);
        if (bannerFeeds != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                // The cast throws ClassCastException when the root is not a RelativeLayout.
                return new ItemFeedTagScrollBinding((RelativeLayout) rootView, bannerFeeds,
                        tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedTagScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params for the root while
        // leaving it detached; it is added only on request, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.item_feed_tag_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
