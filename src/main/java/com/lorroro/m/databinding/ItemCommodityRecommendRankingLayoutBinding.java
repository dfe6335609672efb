/*
 * Maps the item_commodity_recommend_ranking_layout layout onto typed fields for a JellyLayout, a
 * BetterRecyclerView and two text views. Callers either inflate a fresh tree or pass an existing
 * one to bind. Either way, bind produces the instance. bind reuses the root as clParent and looks
 * up the four children in field order. A lookup that fails leaves its id behind, and that id
 * becomes the exception message, so the binding is all or nothing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemCommodityRecommendRankingLayoutBinding implements ViewBinding {
    /**
     * The root and clParent point to one view, reached from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final JellyLayout jellyLayout;

    @NonNull
    public final BetterRecyclerView rvRankingContent;

    @NonNull
    public final AppCompatTextView tvMoreRank;

    @NonNull
    public final AppCompatTextView tvRanklingTitle;

    private ItemCommodityRecommendRankingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull JellyLayout jellyLayout,
            @NonNull BetterRecyclerView rvRankingContent, @NonNull AppCompatTextView tvMoreRank,
            @NonNull AppCompatTextView tvRanklingTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.jellyLayout = jellyLayout;
        this.rvRankingContent = rvRankingContent;
        this.tvMoreRank = tvMoreRank;
        this.tvRanklingTitle = tvRanklingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityRecommendRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached tree whose root layout params are not applied because no
        // parent is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityRecommendRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params matching that parent's
        // type without adding it; adding is decided below.
        View root = inflater.inflate(R.layout.item_commodity_recommend_ranking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityRecommendRankingLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Taking the root as clParent means it is never searched for by id, and the cast must
            // hold before the children are tried.
            ConstraintLayout clParent = (ConstraintLayout) rootView;
            id = R.id.jellyLayout;
            JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, id);
            if (jellyLayout == null) {
                break missingId;
            }

            // Fetched only as a view; adapters or layout managers are not set up here and stay
            // with the caller.
            id = R.id.rvRankingContent;
            BetterRecyclerView rvRankingContent = ViewBindings.findChildViewById(rootView, id);
            if (rvRankingContent == null) {
                break missingId;
            }

            id = R.id.tvMoreRank;
            AppCompatTextView tvMoreRank = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreRank == null) {
                break missingId;
            }

            id = R.id.tvRanklingTitle;
            AppCompatTextView tvRanklingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRanklingTitle == null) {
                break missingId;
            }

            return new ItemCommodityRecommendRankingLayoutBinding((ConstraintLayout) rootView, clParent, jellyLayout,
                    rvRankingContent, tvMoreRank, tvRanklingTitle);
        }
        // The labelled block is exited only through break, so reaching this line means some child
        // was missing and id holds that child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
