/*
 * Wraps a ConstraintLayout screen holding a back ImageView, an XTabLayout and a ViewPager in one
 * object whose public fields give typed access to those three views. Callers either inflate the
 * activity_collect_wiki_layout resource, which then runs bind on the new root, or call bind on a
 * root they already have. bind returns a binding only when all three views are found, and
 * otherwise throws an exception naming the first one it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivityCollectWikiLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityCollectWikiLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivBack,
                                             @NonNull XTabLayout tabLayout,
                                             @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectWikiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectWikiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for its layout parameters and never attaches; attaching
        // happens below, so both paths end in the same bind call. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_collect_wiki_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectWikiLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it still holds the id that
        // failed; with ivBack found but tabLayout absent, the message names the tabLayout entry.
        // findChildViewById searches below the root, and a view of another class under one of
        // these ids fails its cast instead of reaching the message.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCollectWikiLayoutBinding((ConstraintLayout) rootView, ivBack,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
