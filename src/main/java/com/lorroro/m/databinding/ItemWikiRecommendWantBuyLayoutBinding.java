/*
 * Wraps the item_wiki_recommend_want_buy_layout layout, whose entire tree is one TextView. bind
 * casts that root and exposes it both through getRoot and as tvRecommend, with no child lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemWikiRecommendWantBuyLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvRecommend;

    private ItemWikiRecommendWantBuyLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView tvRecommed) {
        this.rootView = rootView;
        this.tvRecommend = tvRecommed;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiRecommendWantBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiRecommendWantBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout params are used during inflation; attaching happens via
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wiki_recommend_want_buy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiRecommendWantBuyLayoutBinding bind(@NonNull View rootView) {
        // With no ids to verify, the only failures are a null root, reported as
        // NullPointerException with message rootView, and a non-TextView root, which throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvRecommend and rootView end up as the same TextView instance.
        TextView tvRecommend = (TextView) rootView;

        return new ItemWikiRecommendWantBuyLayoutBinding((TextView) rootView, tvRecommend);
    }
}
