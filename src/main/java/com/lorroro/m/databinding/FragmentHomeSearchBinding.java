/*
 * Holds typed references to the views of the fragment_home_search layout, so callers reach each
 * one without repeating id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind searches beneath the root for nineteen ids in a fixed order, and only when every
 * lookup succeeds does it hand the views to the private constructor. The first missing view stops
 * the process with a NullPointerException that names its id. All fields are final and set once,
 * and the root RelativeLayout is exposed both through getRoot and as clParent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.alvolia.commonui.widget.flowlayout.FlowMoreLayout2;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * bind returns an instance only after every lookup has returned non-null, so each public field can
 * be used without a null check for the life of the binding.
 */
public final class FragmentHomeSearchBinding implements ViewBinding {
    /**
     * This is the same object as clParent, because the constructor receives the bound view in both
     * positions.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Found under R.id.appbar; the field name differs from the id spelling in case only.
     */
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Found by no id lookup: bind casts the root view itself and stores it here as well as in
     * root, so changes made through clParent also show through getRoot().
     */
    @NonNull
    public final RelativeLayout clParent;
    @NonNull
    public final AutoCompleteTextView etSearch;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final AppCompatImageView ivGuide;
    @NonNull
    public final AppCompatImageView ivRefresh;
    @NonNull
    public final AppCompatImageView ivRemove;
    @NonNull
    public final RelativeLayout linSearchHistory;
    /**
     * Found under R.id.ll_RecommendSearch, and the field is typed as a ConstraintLayout rather
     * than a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout llRecommendSearch;
    @NonNull
    public final HhzRecyclerView rvSearchMatch;
    /**
     * Found under R.id.search_banner_iv; searchHotBrv likewise comes from R.id.search_hot_brv.
     */
    @NonNull
    public final HhzImageView searchBannerIv;
    @NonNull
    public final FlowMoreLayout2 searchHistoryFlow;
    @NonNull
    public final BetterRecyclerView searchHotBrv;
    @NonNull
    public final Flow2Layout searchHotFlow;
    @NonNull
    public final XTabLayout tlRankingTab;
    @NonNull
    public final TextView tvHistorySearch;
    @NonNull
    public final TextView tvRecommendSearch;
    @NonNull
    public final TextView tvRefreshHotWord;
    @NonNull
    public final TextView tvSearch;

    /**
     * With no parent, the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent may be true only when parent is non-null, since parent.addView is then called
     * on it.
     */
    @NonNull
    public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root and not
        // parent. parent is still given so the root's layout parameters can be built for that
        // container.
        View root = inflater.inflate(R.layout.fragment_home_search, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, but bind only searches beneath root, so the result is
            // the same either way.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be the root of a fragment_home_search layout, a RelativeLayout with every listed
     * id beneath it. Lookups run in declaration order, and each one nests inside the previous
     * success.
     */
    @NonNull
    public static FragmentHomeSearchBinding bind(@NonNull View view) {
        // i always holds the id of the lookup about to run, so when a lookup returns null the
        // throw below names that id. A new lookup must set i before it searches.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            // The cast runs only after appbar is found. A root that holds appbar but is not a
            // RelativeLayout fails here with a ClassCastException, not with the missing-view
            // message.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.et_search;
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.et_search);
            if (autoCompleteTextView != null) {
                i = R.id.ivCancel;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCancel);
                if (imageView != null) {
                    i = R.id.ivClear;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClear);
                    if (imageView2 != null) {
                        i = R.id.ivGuide;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivGuide);
                        if (appCompatImageView != null) {
                            i = R.id.ivRefresh;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRefresh);
                            if (appCompatImageView2 != null) {
                                i = R.id.ivRemove;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRemove);
                                if (appCompatImageView3 != null) {
                                    i = R.id.linSearchHistory;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.linSearchHistory);
                                    if (relativeLayout2 != null) {
                                        i = R.id.ll_RecommendSearch;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_RecommendSearch);
                                        if (constraintLayout != null) {
                                            i = R.id.rvSearchMatch;
                                            HhzRecyclerView hhzRecyclerView = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchMatch);
                                            if (hhzRecyclerView != null) {
                                                i = R.id.search_banner_iv;
                                                HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.search_banner_iv);
                                                if (hhzImageView != null) {
                                                    i = R.id.searchHistoryFlow;
                                                    FlowMoreLayout2 flowMoreLayout2 = (FlowMoreLayout2) ViewBindings.findChildViewById(view, R.id.searchHistoryFlow);
                                                    if (flowMoreLayout2 != null) {
                                                        i = R.id.search_hot_brv;
                                                        BetterRecyclerView betterRecyclerView = (BetterRecyclerView) ViewBindings.findChildViewById(view, R.id.search_hot_brv);
                                                        if (betterRecyclerView != null) {
                                                            i = R.id.searchHotFlow;
                                                            Flow2Layout flow2Layout = (Flow2Layout) ViewBindings.findChildViewById(view, R.id.searchHotFlow);
                                                            if (flow2Layout != null) {
                                                                i = R.id.tlRankingTab;
                                                                XTabLayout xTabLayout = (XTabLayout) ViewBindings.findChildViewById(view, R.id.tlRankingTab);
                                                                if (xTabLayout != null) {
                                                                    i = R.id.tvHistorySearch;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHistorySearch);
                                                                    if (textView != null) {
                                                                        i = R.id.tvRecommendSearch;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRecommendSearch);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tvRefreshHotWord;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRefreshHotWord);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tvSearch;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSearch);
                                                                                if (textView4 != null) {
                                                                                    // relativeLayout is passed twice, once as the root
                                                                                    // and once as clParent. Every other argument is one
                                                                                    // of the views found above.
                                                                                    return new FragmentHomeSearchBinding(relativeLayout, appBarLayout, relativeLayout, autoCompleteTextView, imageView, imageView2, appCompatImageView, appCompatImageView2, appCompatImageView3, relativeLayout2, constraintLayout, hhzRecyclerView, hhzImageView, flowMoreLayout2, betterRecyclerView, flow2Layout, xTabLayout, textView, textView2, textView3, textView4);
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
        // Example: if et_search and ivCancel exist but ivClear does not, i is R.id.ivClear when
        // its lookup returns null. Every later if is skipped, and the message ends with the full
        // resource name of that id, in package:id/ivClear form. Only the first missing view is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the same instance as clParent.
        return this.root;
    }

    /**
     * Arguments map by position, and several share a type: two ImageViews (ivCancel, ivClear),
     * three AppCompatImageViews (ivGuide, ivRefresh, ivRemove) and four TextViews in field order.
     * Swapping two of the same type still compiles but binds the wrong views.
     */
    private FragmentHomeSearchBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout relativeLayout2, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull RelativeLayout relativeLayout3, @NonNull ConstraintLayout constraintLayout, @NonNull HhzRecyclerView hhzRecyclerView, @NonNull HhzImageView hhzImageView, @NonNull FlowMoreLayout2 flowMoreLayout2, @NonNull BetterRecyclerView betterRecyclerView, @NonNull Flow2Layout flow2Layout, @NonNull XTabLayout xTabLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = relativeLayout;
        this.appBar = appBarLayout;
        this.clParent = relativeLayout2;
        this.etSearch = autoCompleteTextView;
        this.ivCancel = imageView;
        this.ivClear = imageView2;
        this.ivGuide = appCompatImageView;
        this.ivRefresh = appCompatImageView2;
        this.ivRemove = appCompatImageView3;
        this.linSearchHistory = relativeLayout3;
        this.llRecommendSearch = constraintLayout;
        this.rvSearchMatch = hhzRecyclerView;
        this.searchBannerIv = hhzImageView;
        this.searchHistoryFlow = flowMoreLayout2;
        this.searchHotBrv = betterRecyclerView;
        this.searchHotFlow = flow2Layout;
        this.tlRankingTab = xTabLayout;
        this.tvHistorySearch = textView;
        this.tvRecommendSearch = textView2;
        this.tvRefreshHotWord = textView3;
        this.tvSearch = textView4;
    }
}
