/*
 * Exposes the nine views of the fragment_choice_wiki_home layout as typed final fields under a
 * RelativeLayout root. These include a search input with its result list and container, a banner
 * image, a cancel image, a loading view, a title bar, a TabLayout and a ViewPager. inflate builds
 * the layout and passes its root to bind. bind resolves the views in a fixed order and either
 * returns a complete instance or throws, naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentChoiceWikiHomeBinding implements ViewBinding {
    @NonNull
    public final HhzImageView bannerImage;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Held privately and returned by getRoot. bind obtains it by casting the passed view to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final HhzRecyclerView searchList;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments arrive in the order of their ids (et_search, ivBanner, ivCancel, loading,
     * rlSearch, rvSearch, tabLayout, titleBar, viewPager), matching the call in bind. Three of
     * them are RelativeLayout-typed or ImageView-typed neighbours, so their positions must line up
     * with that list.
     */
    private FragmentChoiceWikiHomeBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView etSearch,
            @NonNull HhzImageView ivBanner, @NonNull ImageView ivCancel, @NonNull HHZLoadingView loading,
            @NonNull RelativeLayout rlSearch, @NonNull HhzRecyclerView rvSearch, @NonNull TabLayout tabLayout2,
            @NonNull RelativeLayout titleBar2, @NonNull ViewPager viewPager2) {
        this.root = rootView;
        this.searchInput = etSearch;
        this.bannerImage = ivBanner;
        this.cancelImage = ivCancel;
        this.loadingView = loading;
        this.searchLayout = rlSearch;
        this.searchList = rvSearch;
        this.tabLayout = tabLayout2;
        this.titleBar = titleBar2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static FragmentChoiceWikiHomeBinding bind(@NonNull View rootView) {
        // i is set just before each lookup, so it always names the view that was last searched
        // for. For example, if et_search and ivBanner are present but ivCancel is absent, the
        // exception names ivCancel.
        int i = R.id.et_search;
        AutoCompleteTextView etSearch = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.et_search);
        if (etSearch != null) {
            i = R.id.ivBanner;
            // The casts to HhzImageView, HHZLoadingView and HhzRecyclerView require the layout to
            // declare exactly those classes, or a subclass of them, for these ids.
            HhzImageView ivBanner = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
            if (ivBanner != null) {
                i = R.id.ivCancel;
                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancel);
                if (ivCancel != null) {
                    i = R.id.loading;
                    HHZLoadingView loading = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading);
                    if (loading != null) {
                        i = R.id.rlSearch;
                        RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSearch);
                        if (rlSearch != null) {
                            i = R.id.rvSearch;
                            HhzRecyclerView rvSearch = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSearch);
                            if (rvSearch != null) {
                                i = R.id.tabLayout;
                                TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                if (tabLayout2 != null) {
                                    i = R.id.titleBar;
                                    RelativeLayout titleBar2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.titleBar);
                                    if (titleBar2 != null) {
                                        i = R.id.viewPager;
                                        ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                        if (viewPager2 != null) {
                                            // Only reached when all nine lookups succeed, so no
                                            // field of a returned instance is null.
                                            return new FragmentChoiceWikiHomeBinding((RelativeLayout) rootView, etSearch, ivBanner, ivCancel, loading, rlSearch, rvSearch, tabLayout2, titleBar2, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through the nested ifs to here, and the message carries the
        // resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChoiceWikiHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChoiceWikiHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only lends layout params, and
        // attaching happens separately below.
        View root2 = inflater.inflate(R.layout.fragment_choice_wiki_home, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root2);
        }
        return bind(root2);
    }
}
