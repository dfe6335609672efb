/*
 * Maps the item_commodity_ranking_goods_layout layout onto typed fields. Each inflate overload
 * builds the tree and defers to bind. bind finds four views by id below the root and takes the
 * root itself, cast to ConstraintLayout, as rlGoods. Only bind calls the private constructor, so
 * an instance exists only when every required view was found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommodityRankingGoodsLayoutBinding implements ViewBinding {
    /**
     * Same object as rlGoods; getRoot returns it to satisfy ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivGoods;

    @NonNull
    public final AppCompatImageView ivRankNum;

    @NonNull
    public final ConstraintLayout rlGoods;

    @NonNull
    public final AppCompatTextView tvBrandName;

    @NonNull
    public final AppCompatTextView tvWikiTitle;

    private ItemCommodityRankingGoodsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivGoods,
            @NonNull AppCompatImageView ivRankNum, @NonNull ConstraintLayout rlGoods,
            @NonNull AppCompatTextView tvBrandName, @NonNull AppCompatTextView tvWikiTitle) {
        this.rootView = rootView;
        this.ivGoods = ivGoods;
        this.ivRankNum = ivRankNum;
        this.rlGoods = rlGoods;
        this.tvBrandName = tvBrandName;
        this.tvWikiTitle = tvWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityRankingGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityRankingGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here. Attaching happens below and
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_commodity_ranking_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityRankingGoodsLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the message names the
            // earliest of ivGoods, ivRankNum, tvBrandName and tvWikiTitle.
            id = R.id.ivGoods;
            HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.ivRankNum;
            AppCompatImageView ivRankNum = ViewBindings.findChildViewById(rootView, id);
            if (ivRankNum == null) {
                break missingId;
            }

            // This view is the root rather than a looked-up child, so it can never be reported
            // missing. Because the cast comes after two lookups, a missing ivGoods is reported
            // ahead of a wrong root type.
            ConstraintLayout rlGoods = (ConstraintLayout) rootView;

            id = R.id.tvBrandName;
            AppCompatTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            AppCompatTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiTitle == null) {
                break missingId;
            }

            return new ItemCommodityRankingGoodsLayoutBinding((ConstraintLayout) rootView, ivGoods, ivRankNum, rlGoods,
                    tvBrandName, tvWikiTitle);
        }
        // Turns the numeric id left by the failed step into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
