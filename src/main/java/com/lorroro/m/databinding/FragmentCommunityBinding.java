/*
 * Binds the fragment_community layout to typed fields so callers reach its seven child views
 * without lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by ID in a fixed order and calls the private constructor only after
 * every one is found. A missing child stops the lookups and ends in a NullPointerException naming
 * its resource, so a binding object never holds a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvolia.commonui.widget.HzConvenientBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.circleWidget.circleTopViewPager.CircleTopRecyclerView;
import com.lorroro.m.widget.circleWidget.circleTopViewPager.TopicViewPager;

public final class FragmentCommunityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout
     * root typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HzConvenientBanner hivBanner;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CircleTopRecyclerView topRv;

    @NonNull
    public final TopicViewPager topViewpager;

    /**
     * Filled from the view with ID vp; the field name and the ID differ, so a search for viewPager
     * in the layout will not find it.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private FragmentCommunityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull HzConvenientBanner hivBanner, @NonNull ImageView ivTips, @NonNull TabLayout tabLayout,
            @NonNull CircleTopRecyclerView topRv, @NonNull TopicViewPager topViewpager,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.hivBanner = hivBanner;
        this.ivTips = ivTips;
        this.tabLayout = tabLayout;
        this.topRv = topRv;
        this.topViewpager = topViewpager;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, while a
        // given parent still supplies layout params; attachToParent true needs a non-null parent
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so breaking out of this block leaves id
        // naming the first missing view; for example, if top_rv is absent, the lookups stop there
        // and vp is never searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.hivBanner;
            HzConvenientBanner hivBanner = ViewBindings.findChildViewById(rootView, id);
            if (hivBanner == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_rv;
            CircleTopRecyclerView topRv = ViewBindings.findChildViewById(rootView, id);
            if (topRv == null) {
                break missingId;
            }

            id = R.id.top_viewpager;
            TopicViewPager topViewpager = ViewBindings.findChildViewById(rootView, id);
            if (topViewpager == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentCommunityBinding((RelativeLayout) rootView, appBarLayout, hivBanner, ivTips, tabLayout, topRv, topViewpager, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
