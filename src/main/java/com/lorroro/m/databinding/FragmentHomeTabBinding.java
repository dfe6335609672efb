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
 * Typed references to the views of fragment_home_tab, all resolved once in bind. A fresh inflation
 * needs a fresh binding.
 */
public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final BLView bgShadow;
    @NonNull
    public final View blackBg;
    @NonNull
    public final WithGuideRefreshLayout bsrLayout;
    @NonNull
    public final RefreshHeadV65 chHeader;
    @NonNull
    public final HomeTopTabBar homeTab;
    @NonNull
    public final ImageView ivMessageTitle;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final RelativeLayout relaMsg;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final HomeSearchBar searchView;
    @NonNull
    public final HhzImageView secondLevelBg;
    @NonNull
    public final BLConstraintLayout toolbarFl;
    @NonNull
    public final TextView tvMsgCountTitle;
    @NonNull
    public final View tvNoticeNumNotify;
    @NonNull
    public final TwoLevelHeader twoLevel;
    @NonNull
    public final CanNotScrollViewPager viewPage;

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root-level layout_ attributes get no container to resolve against until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the binding's root as the
        // layout's own root, while parent, when given, still supplies LayoutParams. With
        // attachToParent true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View view) {
        // i is set before each lookup so the failure message names the lookup that returned null.
        // A new lookup must update i first.
        int i = R.id.bgShadow;
        BLView blView = (BLView) ViewBindings.findChildViewById(view, R.id.bgShadow);
        if (blView != null) {
            i = R.id.blackBg;
            // blackBg and tvNoticeNumNotify are taken as plain View with no cast, so a view of any
            // type with those ids is accepted. Every other lookup throws ClassCastException on a
            // type mismatch.
            View blackBgView = ViewBindings.findChildViewById(view, R.id.blackBg);
            if (blackBgView != null) {
                i = R.id.bsrLayout;
                WithGuideRefreshLayout withGuideRefreshLayout = (WithGuideRefreshLayout) ViewBindings.findChildViewById(view, R.id.bsrLayout);
                if (withGuideRefreshLayout != null) {
                    i = R.id.chHeader;
                    RefreshHeadV65 refreshHeadV65 = (RefreshHeadV65) ViewBindings.findChildViewById(view, R.id.chHeader);
                    if (refreshHeadV65 != null) {
                        // Some field names differ from their ids: hometab binds homeTab, viewpage
                        // binds viewPage, rela_msg binds relaMsg, rl_base binds rlBase, and
                        // toolbar_fl binds toolbarFl.
                        i = R.id.hometab;
                        HomeTopTabBar homeTopTabBar = (HomeTopTabBar) ViewBindings.findChildViewById(view, R.id.hometab);
                        if (homeTopTabBar != null) {
                            i = R.id.ivMessageTitle;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessageTitle);
                            if (imageView != null) {
                                i = R.id.ivPublish;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPublish);
                                if (imageView2 != null) {
                                    i = R.id.rela_msg;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rela_msg);
                                    if (relativeLayout != null) {
                                        i = R.id.rl_base;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_base);
                                        if (relativeLayout2 != null) {
                                            i = R.id.search_view;
                                            HomeSearchBar homeSearchBar = (HomeSearchBar) ViewBindings.findChildViewById(view, R.id.search_view);
                                            if (homeSearchBar != null) {
                                                i = R.id.secondLevelBg;
                                                HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.secondLevelBg);
                                                if (hhzImageView != null) {
                                                    i = R.id.toolbar_fl;
                                                    BLConstraintLayout blConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar_fl);
                                                    if (blConstraintLayout != null) {
                                                        i = R.id.tvMsgCountTitle;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMsgCountTitle);
                                                        if (textView != null) {
                                                            i = R.id.tvNoticeNumNotify;
                                                            View noticeNumView = ViewBindings.findChildViewById(view, R.id.tvNoticeNumNotify);
                                                            if (noticeNumView != null) {
                                                                i = R.id.twoLevel;
                                                                TwoLevelHeader twoLevelHeader = (TwoLevelHeader) ViewBindings.findChildViewById(view, R.id.twoLevel);
                                                                if (twoLevelHeader != null) {
                                                                    i = R.id.viewpage;
                                                                    CanNotScrollViewPager canNotScrollViewPager = (CanNotScrollViewPager) ViewBindings.findChildViewById(view, R.id.viewpage);
                                                                    if (canNotScrollViewPager != null) {
                                                                        // The root is cast only here, after all 16 child
                                                                        // lookups succeed. A root that is not a
                                                                        // RelativeLayout therefore fails with
                                                                        // ClassCastException only when every child exists.
                                                                        // The 17 arguments are positional and must follow
                                                                        // the constructor's order.
                                                                        return new FragmentHomeTabBinding((RelativeLayout) view, blView, blackBgView, withGuideRefreshLayout, refreshHeadV65, homeTopTabBar, imageView, imageView2, relativeLayout, relativeLayout2, homeSearchBar, hhzImageView, blConstraintLayout, textView, noticeNumView, twoLevelHeader, canNotScrollViewPager);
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
        // Reached when any lookup above returns null. i holds the id of the first missing view in
        // lookup order, and only that one is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Same-typed parameters map by position: view becomes blackBg and view2 becomes
     * tvNoticeNumNotify. relativeLayout2 becomes relaMsg and relativeLayout3 becomes rlBase.
     * Swapping any of these compiles without complaint.
     */
    private FragmentHomeTabBinding(@NonNull RelativeLayout relativeLayout, @NonNull BLView blView, @NonNull View view, @NonNull WithGuideRefreshLayout withGuideRefreshLayout, @NonNull RefreshHeadV65 refreshHeadV65, @NonNull HomeTopTabBar homeTopTabBar, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull HomeSearchBar homeSearchBar, @NonNull HhzImageView hhzImageView, @NonNull BLConstraintLayout blConstraintLayout, @NonNull TextView textView, @NonNull View view2, @NonNull TwoLevelHeader twoLevelHeader, @NonNull CanNotScrollViewPager canNotScrollViewPager) {
        this.root = relativeLayout;
        this.bgShadow = blView;
        this.blackBg = view;
        this.bsrLayout = withGuideRefreshLayout;
        this.chHeader = refreshHeadV65;
        this.homeTab = homeTopTabBar;
        this.ivMessageTitle = imageView;
        this.ivPublish = imageView2;
        this.relaMsg = relativeLayout2;
        this.rlBase = relativeLayout3;
        this.searchView = homeSearchBar;
        this.secondLevelBg = hhzImageView;
        this.toolbarFl = blConstraintLayout;
        this.tvMsgCountTitle = textView;
        this.tvNoticeNumNotify = view2;
        this.twoLevel = twoLevelHeader;
        this.viewPage = canNotScrollViewPager;
    }
}
