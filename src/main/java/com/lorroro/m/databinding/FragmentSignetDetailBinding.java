/*
 * Connects the signet-detail layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_signet_detail, attaches it to a parent only on request, and calls bind. bind
 * resolves ten required views by id and passes them, with the RelativeLayout root, to the private
 * constructor. The recycler view id comes from com.lorroro.base.R, and all other ids come from
 * this module's R. The object holds only final references to views in that tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.bottom.HhzBottomActionView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSignetDetailBinding implements ViewBinding {
    @NonNull
    public final HhzImageView bannerView;
    /**
     * A separate RelativeLayout found by the rl_base id, held apart from root, which is exposed
     * only through getRoot.
     */
    @NonNull
    public final RelativeLayout baseLayout;
    @NonNull
    public final HhzBottomActionView bottomAction;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final HhzImageView coverView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    /**
     * Filled from the header id, and the view must be an HhzToolbarLayout. A miss is reported as
     * "header".
     */
    @NonNull
    public final HhzToolbarLayout headerLayout;
    @NonNull
    public final BetterRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Private and returned by getRoot as a RelativeLayout. bind casts rootView to that type.
     */
    @NonNull
    private final RelativeLayout root;

    private FragmentSignetDetailBinding(@NonNull RelativeLayout root,
            @NonNull HhzImageView bannerView, @NonNull RelativeLayout baseLayout,
            @NonNull HhzBottomActionView bottomAction, @NonNull AppBarLayout appBar,
            @NonNull HhzImageView coverView, @NonNull TextView descView,
            @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull HhzToolbarLayout headerLayout, @NonNull BetterRecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.bannerView = bannerView;
        this.baseLayout = baseLayout;
        this.bottomAction = bottomAction;
        this.appBar = appBar;
        this.coverView = coverView;
        this.descView = descView;
        this.collapsingLayout = collapsingLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentSignetDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the root, while a non-null parent can still give
        // it layout params. The explicit addView below attaches it at most once.
        View root = inflater.inflate(R.layout.fragment_signet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose tree contains all ten ids. findViewById covers
     * rootView and its descendants, and the final cast rejects any other root type.
     */
    @NonNull
    public static FragmentSignetDetailBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported.
        String missingId;
        // A failed check breaks to the throw, carrying the name just assigned. The checks run in
        // alphabetical order of those names: appBar, bAction, collapsingLayout, header, ivBanner,
        // ivCover, rlBase, rv, toolbar, tvDesc. Example: if app_bar is present but bAction is not,
        // the message ends with "bAction".
        missing: {
            missingId = "appBar";
            AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
            if (appBar == null) {
                break missing;
            }

            // The field is called bottomAction, but a miss here is reported as "bAction".
            missingId = "bAction";
            HhzBottomActionView bottomAction = rootView.findViewById(R.id.bAction);
            if (bottomAction == null) {
                break missing;
            }

            missingId = "collapsingLayout";
            CollapsingToolbarLayout collapsingLayout = rootView.findViewById(R.id.collapsing_layout);
            if (collapsingLayout == null) {
                break missing;
            }

            missingId = "header";
            HhzToolbarLayout headerLayout = rootView.findViewById(R.id.header);
            if (headerLayout == null) {
                break missing;
            }

            missingId = "ivBanner";
            HhzImageView bannerView = rootView.findViewById(R.id.iv_banner);
            if (bannerView == null) {
                break missing;
            }

            missingId = "ivCover";
            HhzImageView coverView = rootView.findViewById(R.id.iv_cover);
            if (coverView == null) {
                break missing;
            }

            missingId = "rlBase";
            RelativeLayout baseLayout = rootView.findViewById(R.id.rl_base);
            if (baseLayout == null) {
                break missing;
            }

            missingId = "rv";
            // This id comes from com.lorroro.base.R, and it is reported under its short name "rv".
            BetterRecyclerView recyclerView = rootView.findViewById(com.lorroro.base.R.id.rv);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missing;
            }

            missingId = "tvDesc";
            TextView descView = rootView.findViewById(R.id.tvDesc);
            if (descView == null) {
                break missing;
            }

            // The arguments follow the constructor's parameter order, not the lookup order. This
            // line runs only after every check above has passed.
            return new FragmentSignetDetailBinding((RelativeLayout) rootView, bannerView, baseLayout,
                    bottomAction, appBar, coverView, descView, collapsingLayout, headerLayout,
                    recyclerView, toolbar);
        }
        // Reached only through break missing, with missingId naming the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
