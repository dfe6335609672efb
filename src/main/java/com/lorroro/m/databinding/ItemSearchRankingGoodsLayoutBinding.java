/*
 * Binds the item_search_ranking_goods_layout resource: an HhzImageView from ivGoods, an
 * AppCompatImageView from ivRankNum, and the root ConstraintLayout, which is exposed twice, as
 * rootLayout and as goodsLayout. bind checks ivGoods and then ivRankNum, and it throws
 * NullPointerException naming the first one that is missing. Both inflate overloads inflate the
 * layout and hand its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchRankingGoodsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HhzImageView goodsImage;
    @NonNull
    public final AppCompatImageView rankNumImage;
    /**
     * Same object as rootLayout; bind supplies the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout goodsLayout;

    private ItemSearchRankingGoodsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivGoods, @NonNull AppCompatImageView ivRankNum, @NonNull ConstraintLayout rlGoods) {
        this.rootLayout = rootView;
        this.goodsImage = ivGoods;
        this.rankNumImage = ivRankNum;
        this.goodsLayout = rlGoods;
    }

    @NonNull
    public static ItemSearchRankingGoodsLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being tried, so the exception names whichever lookup failed. If
        // ivGoods is missing, ivRankNum is never searched.
        int id = R.id.ivGoods;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
        if (hhzImageView != null) {
            id = R.id.ivRankNum;
            // A view found under ivRankNum that is not an AppCompatImageView fails this cast with
            // ClassCastException rather than the NullPointerException below.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                // The root is cast only after both children are found, so a wrong root type shows
                // up as ClassCastException only in that case.
                return new ItemSearchRankingGoodsLayoutBinding((ConstraintLayout) rootView, hhzImageView, appCompatImageView, (ConstraintLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRankingGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchRankingGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root itself. Attaching happens
        // through addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_ranking_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
