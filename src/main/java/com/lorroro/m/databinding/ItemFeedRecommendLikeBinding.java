/*
 * Binds the item_feed_recommend_like layout: a FrameLayout root with a LinearLayout and two
 * TextViews, stored as likeLayout, disappearText and reduceText. bind finds the three children in
 * a fixed order and builds the binding only when all are present; inflate creates the tree and
 * passes its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFeedRecommendLikeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final TextView disappearText;
    @NonNull
    public final TextView reduceText;

    private ItemFeedRecommendLikeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout likeLayout, @NonNull TextView disappearText, @NonNull TextView reduceText) {
        this.rootView = rootView;
        this.likeLayout = likeLayout;
        this.disappearText = disappearText;
        this.reduceText = reduceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedRecommendLikeBinding bind(@NonNull View rootView) {
        // Lookups run in the order ll_like, tv_disappear, tv_reduce, each made only if the
        // previous succeeded; id is overwritten before each, so a missing tv_reduce leaves id as
        // R.id.tv_reduce for the message below.
        int id = R.id.ll_like;
        LinearLayout likeLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
        if (likeLayout != null) {
            id = R.id.tv_disappear;
            TextView disappearText = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (disappearText != null) {
                id = R.id.tv_reduce;
                TextView reduceText = ((TextView) ViewBindings.findChildViewById(rootView, id));
                if (reduceText != null) {
                    return new ItemFeedRecommendLikeBinding(((FrameLayout) rootView), likeLayout, disappearText, reduceText);
                }
            }
        }
        // Reached from any failed lookup, including the first, and the exception names only the
        // first missing view even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedRecommendLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned root is always the
        // inflated FrameLayout; when it is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_feed_recommend_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
