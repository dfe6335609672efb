/*
 * Holds direct references to the views of the item_feed_recommend_head layout. Instances come only
 * from bind, which looks up six child views by ID under a ConstraintLayout root, or from inflate,
 * which inflates the layout and hands the new root to bind. Every public field is final and set
 * once in the private constructor, so a binding always refers to views of a single inflated tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemFeedRecommendHeadBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot; bind casts the passed view to
     * ConstraintLayout before storing it, so a root of any other type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConvenientBanner bannerFeeds;
    @NonNull
    public final BetterRecyclerView brvSearchTag;
    @NonNull
    public final FrameLayout flScroll;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final HhzImageView ivMainBanner;
    @NonNull
    public final RelativeLayout rlMainBanner;

    private ItemFeedRecommendHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ConvenientBanner bannerFeeds, @NonNull BetterRecyclerView brvSearchTag, @NonNull FrameLayout flScroll, @NonNull ImageView ivClose, @NonNull HhzImageView ivMainBanner, @NonNull RelativeLayout rlMainBanner) {
        this.rootView = rootView;
        this.bannerFeeds = bannerFeeds;
        this.brvSearchTag = brvSearchTag;
        this.flScroll = flScroll;
        this.ivClose = ivClose;
        this.ivMainBanner = ivMainBanner;
        this.rlMainBanner = rlMainBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedRecommendHeadBinding bind(@NonNull View rootView) {
        // The same id variable is reassigned before each lookup, so when a lookup fails and
        // control falls out of the nested ifs it still holds the ID not found; for example, if
        // bannerFeeds and brvSearchTag are found but flScroll is not, id ends as R.id.flScroll and
        // the later lookups are never made.
        int id = R.id.bannerFeeds;
        ConvenientBanner bannerFeeds = ((ConvenientBanner) ViewBindings.findChildViewById(rootView, id));
        if (bannerFeeds != null) {
            id = R.id.brvSearchTag;
            BetterRecyclerView brvSearchTag = ((BetterRecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (brvSearchTag != null) {
                id = R.id.flScroll;
                FrameLayout flScroll = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
                if (flScroll != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ((ImageView) ViewBindings.findChildViewById(rootView, id));
                    if (ivClose != null) {
                        id = R.id.iv_main_banner;
                        HhzImageView ivMainBanner = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
                        if (ivMainBanner != null) {
                            id = R.id.rl_main_banner;
                            RelativeLayout rlMainBanner = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
                            if (rlMainBanner != null) {
                                return new ItemFeedRecommendHeadBinding(((ConstraintLayout) rootView), bannerFeeds, brvSearchTag, flScroll, ivClose, ivMainBanner, rlMainBanner);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns that ID
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, while a non-null parent still supplies layout parameters; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_feed_recommend_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
