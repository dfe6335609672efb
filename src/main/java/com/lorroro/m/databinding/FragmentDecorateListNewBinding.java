/*
 * Wraps the views of the fragment_decorate_list_new layout in one object, so a fragment can reach
 * the app bar, header, title bar, guide overlay, icons, tab layout, pager, two lists and loading
 * view through typed fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all sixteen are found. The first missing ID ends the lookup with a NullPointerException that
 * names its resource, and the root must be a RelativeLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentDecorateListNewBinding implements ViewBinding {
    /**
     * Private, so callers get the root only through getRoot; it is typed RelativeLayout because
     * bind casts the inflated root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final CoordinatorLayout collapsingLayout;
    @NonNull
    public final FrameLayout flGuide;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ConstraintLayout llHeader;
    @NonNull
    public final HHZLoadingView loading;
    /**
     * rlList and rlNone are two separate RecyclerViews in the same layout; bind requires both, so
     * neither field is ever null.
     */
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final RecyclerView rlNone;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpage;

    /**
     * Private: the only caller is bind, which passes a view for every parameter only after each
     * lookup has succeeded, so every public field is set once and is never null.
     */
    private FragmentDecorateListNewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clTitle,
            @NonNull CoordinatorLayout collapsingLayout,
            @NonNull FrameLayout flGuide,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivGuide,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivSelect,
            @NonNull ImageView ivShare,
            @NonNull ConstraintLayout llHeader,
            @NonNull HHZLoadingView loading,
            @NonNull RecyclerView rlList,
            @NonNull RecyclerView rlNone,
            @NonNull XTabLayout tabLayout,
            @NonNull TextView tvTitle,
            @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clTitle = clTitle;
        this.collapsingLayout = collapsingLayout;
        this.flGuide = flGuide;
        this.ivBack = ivBack;
        this.ivGuide = ivGuide;
        this.ivSearch = ivSearch;
        this.ivSelect = ivSelect;
        this.ivShare = ivShare;
        this.llHeader = llHeader;
        this.loading = loading;
        this.rlList = rlList;
        this.rlNone = rlNone;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewpage = viewpage;
    }


    /**
     * Returns the same root object that bind received, cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {

        return this.rootView;
    }


    /**
     * Shortcut for inflating with no parent and no attaching, so the returned root has no parent
     * and gets no layout parameters from one.
     */
    @NonNull
    public static FragmentDecorateListNewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentDecorateListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The parent is passed so the inflater can build layout parameters for the root from it,
        // but attachment is always false here; when attachToParent is true, the root is added with
        // addView instead, before the views are bound.
        View root = inflater.inflate(R.layout.fragment_decorate_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentDecorateListNewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID that was not found, and
        // the error message is built from it.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the exception
        // below; the only way out without an exception is the return at its end.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so if both ivBack and
            // tv_title were missing, only ivBack would be reported.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.collapsing_layout;
            CoordinatorLayout collapsingLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
            if (collapsingLayout == null) {
                break missingId;
            }

            id = R.id.fl_guide;
            FrameLayout flGuide = ViewBindings.findChildViewById(rootView, R.id.fl_guide);
            if (flGuide == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, R.id.iv_guide);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_header;
            ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.loading;
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rl_list;
            RecyclerView rlList = ViewBindings.findChildViewById(rootView, R.id.rl_list);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.rl_none;
            RecyclerView rlNone = ViewBindings.findChildViewById(rootView, R.id.rl_none);
            if (rlNone == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager viewpage = ViewBindings.findChildViewById(rootView, R.id.viewpage);
            if (viewpage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout; it
            // runs only after all sixteen children were found.
            return new FragmentDecorateListNewBinding((RelativeLayout) rootView, appBar, clTitle,
                    collapsingLayout, flGuide, ivBack, ivGuide, ivSearch, ivSelect, ivShare, llHeader,
                    loading, rlList, rlNone, tabLayout, tvTitle, viewpage);
        }
        // getResourceName gives the full package:type/entry form, so a missing ivBack yields a
        // message ending in id/ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
