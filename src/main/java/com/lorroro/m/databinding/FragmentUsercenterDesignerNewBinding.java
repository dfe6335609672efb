/*
 * Holds typed references to the views of the fragment_usercenter_designer_new layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * checks each required child ID in a fixed order and passes the results to the private
 * constructor. flHeadNew is an included layout wrapped in its own binding class, and every other
 * field is a plain view. Unlike the drawer-based layout, the root here is not published as a
 * separate field; it is reachable only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * Implements ViewBinding. Each public field is final and NonNull because an instance exists only
 * after bind has found every required view.
 */
public final class FragmentUsercenterDesignerNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * CoordinatorLayout found by the ID cl among the root's descendants. It is distinct from the
     * root, which is a RelativeLayout.
     */
    @NonNull
    public final CoordinatorLayout cl;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final FrameLayout flChat;
    /**
     * Wrapper produced by PersonalHeadDesignerUserInfoNewBinding.bind on the view found under the
     * ID fl_head_new, not that view itself.
     */
    @NonNull
    public final PersonalHeadDesignerUserInfoNewBinding flHeadNew;
    @NonNull
    public final HhzToolbarLayout header;
    @NonNull
    public final ImageView ivCloseBanner;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final HhzImageView ivbanner;
    @NonNull
    public final LinearLayout llDesigner;
    @NonNull
    public final LinearLayout llDesignerUserTest;
    /**
     * Found under the ID loading. It is a separate HHZLoadingView from loadingView below, and bind
     * requires both to be present.
     */
    @NonNull
    public final HHZLoadingView loading;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Found under the ID recycler_view. Here it is the only list-type field; the drawer-based
     * layout's ViewPager2 has no counterpart in this class.
     */
    @NonNull
    public final BetterRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvChatInfo;
    @NonNull
    public final ImageView tvSearch;

    /**
     * Called only from bind after every lookup has returned non-null. The order of the 21
     * parameters must match the call in bind exactly. Loading and loadingView share the same type,
     * so a swap would compile and silently exchange the two views.
     */
    private FragmentUsercenterDesignerNewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cl, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout flChat, @NonNull PersonalHeadDesignerUserInfoNewBinding flHeadNew, @NonNull HhzToolbarLayout header, @NonNull ImageView ivCloseBanner, @NonNull ImageView ivGuide, @NonNull HhzImageView ivbanner, @NonNull LinearLayout llDesigner, @NonNull LinearLayout llDesignerUserTest, @NonNull HHZLoadingView loading, @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recyclerView, @NonNull RelativeLayout rlBanner, @NonNull XTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvChat, @NonNull TextView tvChatInfo, @NonNull ImageView tvSearch) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.cl = cl;
        this.collapsingLayout = collapsingLayout;
        this.flChat = flChat;
        this.flHeadNew = flHeadNew;
        this.header = header;
        this.ivCloseBanner = ivCloseBanner;
        this.ivGuide = ivGuide;
        this.ivbanner = ivbanner;
        this.llDesigner = llDesigner;
        this.llDesignerUserTest = llDesignerUserTest;
        this.loading = loading;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rlBanner = rlBanner;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvChat = tvChat;
        this.tvChatInfo = tvChatInfo;
        this.tvSearch = tvSearch;
    }

    /**
     * Looks up 19 child IDs in turn among the descendants of rootView. The first null result
     * abandons the remaining checks and reaches the throw after the nested blocks. rootView must
     * be a RelativeLayout; otherwise, the cast on the return line throws ClassCastException after
     * all lookups have passed.
     */
    @NonNull
    public static FragmentUsercenterDesignerNewBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always names the check that is running.
        // After a failure, it identifies the missing view for the exception message.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            id = R.id.cl;
            CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
            if (cl != null) {
                id = R.id.collapsing_layout;
                CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
                if (collapsingLayout != null) {
                    id = R.id.flChat;
                    FrameLayout flChat = ViewBindings.findChildViewById(rootView, R.id.flChat);
                    if (flChat != null) {
                        id = R.id.fl_head_new;
                        // Fetched as a plain View so it can be wrapped by the included layout's
                        // binding class on the next line.
                        View flHeadNewView = ViewBindings.findChildViewById(rootView, R.id.fl_head_new);
                        if (flHeadNewView != null) {
                            PersonalHeadDesignerUserInfoNewBinding flHeadNew = PersonalHeadDesignerUserInfoNewBinding.bind(flHeadNewView);
                            id = R.id.header;
                            HhzToolbarLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
                            if (header != null) {
                                id = R.id.ivCloseBanner;
                                ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, R.id.ivCloseBanner);
                                if (ivCloseBanner != null) {
                                    id = R.id.ivGuide;
                                    ImageView ivGuide = ViewBindings.findChildViewById(rootView, R.id.ivGuide);
                                    if (ivGuide != null) {
                                        id = R.id.ivbanner;
                                        HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, R.id.ivbanner);
                                        if (ivbanner != null) {
                                            id = R.id.ll_designer;
                                            LinearLayout llDesigner = ViewBindings.findChildViewById(rootView, R.id.ll_designer);
                                            if (llDesigner != null) {
                                                id = R.id.ll_designer_user_test;
                                                LinearLayout llDesignerUserTest = ViewBindings.findChildViewById(rootView, R.id.ll_designer_user_test);
                                                if (llDesignerUserTest != null) {
                                                    id = R.id.loading;
                                                    HHZLoadingView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
                                                    if (loading != null) {
                                                        id = R.id.loadingView;
                                                        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                        if (loadingView != null) {
                                                            id = R.id.recycler_view;
                                                            BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                                            if (recyclerView != null) {
                                                                id = R.id.rlBanner;
                                                                RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, R.id.rlBanner);
                                                                if (rlBanner != null) {
                                                                    id = R.id.tabLayout;
                                                                    XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolbar;
                                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            id = R.id.tvChat;
                                                                            TextView tvChat = ViewBindings.findChildViewById(rootView, R.id.tvChat);
                                                                            if (tvChat != null) {
                                                                                id = R.id.tvChatInfo;
                                                                                TextView tvChatInfo = ViewBindings.findChildViewById(rootView, R.id.tvChatInfo);
                                                                                if (tvChatInfo != null) {
                                                                                    id = R.id.tvSearch;
                                                                                    ImageView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
                                                                                    if (tvSearch != null) {
                                                                                        // Only reached when every lookup succeeded. The cast
                                                                                        // is the first point where the root's type is
                                                                                        // checked.
                                                                                        return new FragmentUsercenterDesignerNewBinding((RelativeLayout) rootView, appbar, cl, collapsingLayout, flChat, flHeadNew, header, ivCloseBanner, ivGuide, ivbanner, llDesigner, llDesignerUserTest, loading, loadingView, recyclerView, rlBanner, tabLayout, toolbar, tvChat, tvChatInfo, tvSearch);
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
                    }
                }
            }
        }
        // Example: if every ID up to loading is found but loadingView is not, id equals
        // R.id.loadingView. The message then ends with the package:id/loadingView form from
        // getResourceName, naming only that first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and leaves the root detached; without a parent, the inflater builds
     * no layout params for the root.
     */
    @NonNull
    public static FragmentUsercenterDesignerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentUsercenterDesignerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's root instead of parent. A
        // non-null parent is still used to create the root's layout params.
        View root = inflater.inflate(R.layout.fragment_usercenter_designer_new, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing view makes bind throw after the root has
            // already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout root; no public field holds this instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
