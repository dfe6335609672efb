/*
 * Holds typed references to the views of the fragment_home_tab layout, so callers use fields
 * instead of id lookups. Both inflate overloads inflate that layout without attaching it, add it
 * to the parent if asked, and then call bind on the inflated root. bind looks up sixteen ids
 * beneath that root one after another and builds the binding only when all of them are found. The
 * root view is cast to RelativeLayout and returned by getRoot. Fields are final, so a binding
 * always points at the views it was built with.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.HomeSearchBar;
import com.alvolia.commonui.widget.HomeTopTabBar;
import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.home.research.view.WithGuideRefreshLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

/**
 * No instance exists with a null field, because the only constructor is private and bind calls it
 * after every lookup has succeeded.
 */
public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final BLView bgShadow;
    /**
     * Typed as plain View, since bind stores the lookup result without a cast; tvNoticeNumNotify
     * is held the same way.
     */
    @NonNull
    public final View blackBg;
    @NonNull
    public final WithGuideRefreshLayout bsrLayout;
    @NonNull
    public final RefreshHeadV65 chHeader;
    /**
     * Found under R.id.hometab; viewPage below is found under R.id.viewpage.
     */
    @NonNull
    public final HomeTopTabBar homeTab;
    @NonNull
    public final ImageView ivMessageTitle;
    @NonNull
    public final ImageView ivPublish;
    /**
     * Found under R.id.rela_msg, and rlBase under R.id.rl_base.
     */
    @NonNull
    public final RelativeLayout relaMsg;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final HomeSearchBar searchView;
    @NonNull
    public final HhzImageView secondLevelBg;
    /**
     * Found under R.id.toolbar_fl.
     */
    @NonNull
    public final BLConstraintLayout toolbarFl;
    @NonNull
    public final TextView tvMsgCountTitle;
    /**
     * Despite the tv prefix this is a plain View, so TextView methods need a cast that the layout
     * must support.
     */
    @NonNull
    public final View tvNoticeNumNotify;
    @NonNull
    public final TwoLevelHeader twoLevel;
    @NonNull
    public final CanNotScrollViewPager viewPage;

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached, and the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so it returns the layout root. Passing
        // true would make it return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            // Adding the view here, instead of through the inflater, keeps root pointing at the
            // inflated layout.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view should be the inflated fragment_home_tab root. Its children are searched, so the root
     * itself is never matched against an id.
     */
    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View view) {
        // missingId is set before each lookup so the failure message names the lookup that returned null.
        // A new lookup must update missingId first.
        int missingId = R.id.bgShadow;
        BLView bgShadow = (BLView) ViewBindings.findChildViewById(view, R.id.bgShadow);
        if (bgShadow != null) {
            missingId = R.id.blackBg;
            // No cast is needed because the field type is View.
            View blackBg = ViewBindings.findChildViewById(view, R.id.blackBg);
            if (blackBg != null) {
                missingId = R.id.bsrLayout;
                WithGuideRefreshLayout bsrLayout = (WithGuideRefreshLayout) ViewBindings.findChildViewById(view, R.id.bsrLayout);
                if (bsrLayout != null) {
                    missingId = R.id.chHeader;
                    RefreshHeadV65 chHeader = (RefreshHeadV65) ViewBindings.findChildViewById(view, R.id.chHeader);
                    if (chHeader != null) {
                        missingId = R.id.hometab;
                        HomeTopTabBar homeTab = (HomeTopTabBar) ViewBindings.findChildViewById(view, R.id.hometab);
                        if (homeTab != null) {
                            missingId = R.id.ivMessageTitle;
                            ImageView ivMessageTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessageTitle);
                            if (ivMessageTitle != null) {
                                missingId = R.id.ivPublish;
                                ImageView ivPublish = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPublish);
                                if (ivPublish != null) {
                                    missingId = R.id.rela_msg;
                                    RelativeLayout relaMsg = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rela_msg);
                                    if (relaMsg != null) {
                                        missingId = R.id.rl_base;
                                        RelativeLayout rlBase = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_base);
                                        if (rlBase != null) {
                                            missingId = R.id.search_view;
                                            HomeSearchBar searchView = (HomeSearchBar) ViewBindings.findChildViewById(view, R.id.search_view);
                                            if (searchView != null) {
                                                missingId = R.id.secondLevelBg;
                                                HhzImageView secondLevelBg = (HhzImageView) ViewBindings.findChildViewById(view, R.id.secondLevelBg);
                                                if (secondLevelBg != null) {
                                                    missingId = R.id.toolbar_fl;
                                                    BLConstraintLayout toolbarFl = (BLConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar_fl);
                                                    if (toolbarFl != null) {
                                                        missingId = R.id.tvMsgCountTitle;
                                                        TextView tvMsgCountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvMsgCountTitle);
                                                        if (tvMsgCountTitle != null) {
                                                            missingId = R.id.tvNoticeNumNotify;
                                                            View tvNoticeNumNotify = ViewBindings.findChildViewById(view, R.id.tvNoticeNumNotify);
                                                            if (tvNoticeNumNotify != null) {
                                                                missingId = R.id.twoLevel;
                                                                TwoLevelHeader twoLevel = (TwoLevelHeader) ViewBindings.findChildViewById(view, R.id.twoLevel);
                                                                if (twoLevel != null) {
                                                                    missingId = R.id.viewpage;
                                                                    CanNotScrollViewPager viewPage = (CanNotScrollViewPager) ViewBindings.findChildViewById(view, R.id.viewpage);
                                                                    if (viewPage != null) {
                                                                        // The root cast happens only after all sixteen views
                                                                        // are found. A non-RelativeLayout root that holds
                                                                        // every id therefore fails here with a
                                                                        // ClassCastException, not with the missing-view
                                                                        // message.
                                                                        return new FragmentHomeTabBinding((RelativeLayout) view, bgShadow, blackBg, bsrLayout, chHeader, homeTab, ivMessageTitle, ivPublish, relaMsg, rlBase, searchView, secondLevelBg, toolbarFl, tvMsgCountTitle, tvNoticeNumNotify, twoLevel, viewPage);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. missingId holds the id of the first missing view in
        // lookup order, and only that one is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the view passed to bind, already cast to RelativeLayout at construction.
        return this.root;
    }

    /**
     * Same-typed parameters map by position: the two plain Views are blackBg and
     * tvNoticeNumNotify, the two RelativeLayouts after the root are relaMsg and rlBase.
     * Swapping any of these compiles without complaint.
     */
    private FragmentHomeTabBinding(@NonNull RelativeLayout root, @NonNull BLView bgShadow, @NonNull View blackBg, @NonNull WithGuideRefreshLayout bsrLayout, @NonNull RefreshHeadV65 chHeader, @NonNull HomeTopTabBar homeTab, @NonNull ImageView ivMessageTitle, @NonNull ImageView ivPublish, @NonNull RelativeLayout relaMsg, @NonNull RelativeLayout rlBase, @NonNull HomeSearchBar searchView, @NonNull HhzImageView secondLevelBg, @NonNull BLConstraintLayout toolbarFl, @NonNull TextView tvMsgCountTitle, @NonNull View tvNoticeNumNotify, @NonNull TwoLevelHeader twoLevel, @NonNull CanNotScrollViewPager viewPage) {
        // Each assignment copies a reference: the binding points at the live views in the layout,
        // and nothing here copies them.
        this.root = root;
        this.bgShadow = bgShadow;
        this.blackBg = blackBg;
        this.bsrLayout = bsrLayout;
        this.chHeader = chHeader;
        this.homeTab = homeTab;
        this.ivMessageTitle = ivMessageTitle;
        this.ivPublish = ivPublish;
        this.relaMsg = relaMsg;
        this.rlBase = rlBase;
        this.searchView = searchView;
        this.secondLevelBg = secondLevelBg;
        this.toolbarFl = toolbarFl;
        this.tvMsgCountTitle = tvMsgCountTitle;
        this.tvNoticeNumNotify = tvNoticeNumNotify;
        this.twoLevel = twoLevel;
        this.viewPage = viewPage;
    }
}
