/*
 * Binds the item_wiki_recommend_ranking layout to typed fields. Either inflate overload builds the
 * view tree and hands its root to bind, which resolves the image and text children by id and
 * throws if either is absent. The root ConstraintLayout also serves as clRanking, so getRoot and
 * that field return one object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Instances come only from bind, which passes a non-null view for every field, so callers never
 * need null checks on them.
 */
public final class ItemWikiRecommendRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRanking;

    @NonNull
    public final AppCompatImageView ivRanking;

    @NonNull
    public final TextView tvRanking;

    private ItemWikiRecommendRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRanking, @NonNull AppCompatImageView ivRanking,
            @NonNull TextView tvRanking) {
        this.rootView = rootView;
        this.clRanking = clRanking;
        this.ivRanking = ivRanking;
        this.tvRanking = tvRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiRecommendRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiRecommendRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attachToRoot is false lets the inflater build the root's layout
        // params from it without adding the view. The manual addView then attaches only on
        // request, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wiki_recommend_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiRecommendRankingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view. The code after the block turns that id into a resource name for the
        // exception.
        missingId: {
            // Cast rather than looked up, because the lookups search below the root. A root of any
            // other type throws ClassCastException here, before any id is checked.
            ConstraintLayout clRanking = (ConstraintLayout) rootView;

            id = R.id.ivRanking;
            AppCompatImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
            if (ivRanking == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            return new ItemWikiRecommendRankingBinding((ConstraintLayout) rootView, clRanking,
                    ivRanking, tvRanking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, in the form package:id/tvRanking.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
