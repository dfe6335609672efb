/*
 * Wraps the view tree of the fragment_brand_zone layout, whose root is a FrameLayout, and holds
 * one typed reference to each of its seventeen required child views. Either inflate overload
 * builds the tree and hands its root to bind. bind looks up every child by id in a fixed order and
 * throws a NullPointerException naming the first view it cannot find. Only bind calls the private
 * constructor, so an instance exists only when all seventeen references were found, and none of
 * them can be reassigned later.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Callers reach child views through the public fields and the whole tree through getRoot. The
 * binding only keeps references and never adds or removes views itself.
 */
public final class FragmentBrandZoneBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout frameLinkBrand;
    @NonNull
    public final HhzToolbarLayout header;
    @NonNull
    public final HhzImageView ivUIcon;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final BetterRecyclerView rvBanner;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout ttFrameBarPic;
    @NonNull
    public final HhzImageView ttIvBg;
    @NonNull
    public final TextView tvAttentNum;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvJoiner;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvUName;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Holds the exact object bind received, cast to FrameLayout. It is private so that getRoot is
     * the only way to reach it.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Only stores references. bind is the sole caller and has already checked that every argument
     * is non-null, so the parameter order here and the argument order in bind must change
     * together.
     */
    private FragmentBrandZoneBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout frameLinkBrand,
            @NonNull HhzToolbarLayout header, @NonNull HhzImageView ivUIcon,
            @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvBanner,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull LinearLayout ttFrameBarPic, @NonNull HhzImageView ttIvBg,
            @NonNull TextView tvAttentNum, @NonNull TextView tvDesc, @NonNull TextView tvJoiner,
            @NonNull TextView tvNick, @NonNull TextView tvUName, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.frameLinkBrand = frameLinkBrand;
        this.header = header;
        this.ivUIcon = ivUIcon;
        this.loadingView = loadingView;
        this.rvBanner = rvBanner;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.ttFrameBarPic = ttFrameBarPic;
        this.ttIvBg = ttIvBg;
        this.tvAttentNum = tvAttentNum;
        this.tvDesc = tvDesc;
        this.tvJoiner = tvJoiner;
        this.tvNick = tvNick;
        this.tvUName = tvUName;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBrandZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false inflates the root without layout params from any parent
        // and leaves it detached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrandZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root. With true,
        // LayoutInflater would return the parent instead, and the cast in bind would apply to the
        // wrong view. The parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_brand_zone, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrandZoneBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        // missingId is rewritten before each lookup, so at a break it holds the name of the lookup
        // that failed rather than the resource name. For example, a missing tt_frame_bar_pic is
        // reported as ttFrameBarPic.
        String missingId;
        missingId: {
            id = R.id.appbar;
            missingId = "appbar";
            // findViewById is generic here. If a view with this id exists but is not an
            // AppBarLayout, the assignment throws ClassCastException instead of breaking out.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            missingId = "collapsingToolbar";
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.frameLinkBrand;
            missingId = "frameLinkBrand";
            FrameLayout frameLinkBrand = rootView.findViewById(id);
            if (frameLinkBrand == null) {
                break missingId;
            }

            id = R.id.header;
            missingId = "header";
            HhzToolbarLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ivUIcon;
            missingId = "ivUIcon";
            HhzImageView ivUIcon = rootView.findViewById(id);
            if (ivUIcon == null) {
                break missingId;
            }

            id = R.id.loadingView;
            missingId = "loadingView";
            HHZLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rvBanner;
            missingId = "rvBanner";
            BetterRecyclerView rvBanner = rootView.findViewById(id);
            if (rvBanner == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tt_frame_bar_pic;
            missingId = "ttFrameBarPic";
            LinearLayout ttFrameBarPic = rootView.findViewById(id);
            if (ttFrameBarPic == null) {
                break missingId;
            }

            id = R.id.ttIvBg;
            missingId = "ttIvBg";
            HhzImageView ttIvBg = rootView.findViewById(id);
            if (ttIvBg == null) {
                break missingId;
            }

            id = R.id.tvAttentNum;
            missingId = "tvAttentNum";
            TextView tvAttentNum = rootView.findViewById(id);
            if (tvAttentNum == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvJoiner;
            missingId = "tvJoiner";
            TextView tvJoiner = rootView.findViewById(id);
            if (tvJoiner == null) {
                break missingId;
            }

            id = R.id.tvNick;
            missingId = "tvNick";
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvUName;
            missingId = "tvUName";
            TextView tvUName = rootView.findViewById(id);
            if (tvUName == null) {
                break missingId;
            }

            id = R.id.viewPager;
            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. Several arguments share a type
            // (five TextViews, two HhzImageViews), so a reordering would still compile but bind
            // the wrong views to the fields.
            return new FragmentBrandZoneBinding((FrameLayout) rootView, appBar, collapsingToolbar,
                    frameLinkBrand, header, ivUIcon, loadingView, rvBanner, tabLayout, toolbar,
                    ttFrameBarPic, ttIvBg, tvAttentNum, tvDesc, tvJoiner, tvNick, tvUName,
                    viewPager);
        }
        // Reached only through a break, and the lookups after the failing one never run. For
        // example, if appbar through tvAttentNum are found but tvDesc is not, the message is
        // "Missing required view with ID: tvDesc".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
