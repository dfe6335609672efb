/*
 * Binds the item_feed_recommend_dislike layout, whose FrameLayout root must contain a LinearLayout
 * with ID ll_like. With a single required child, bind needs no ID-tracking variable: it checks
 * ll_like once and throws naming it if absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFeedRecommendDislikeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    private final FrameLayout root;

    private ItemFeedRecommendDislikeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout likeLayout) {
        this.root = rootView;
        this.likeLayout = likeLayout;
    }

    @NonNull
    public static ItemFeedRecommendDislikeBinding bind(@NonNull View view) {
        // Searches the root's descendants; a view other than a LinearLayout under ll_like throws
        // ClassCastException at the cast.
        LinearLayout likeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_like);
        if (likeLayout != null) {
            // The root is cast to FrameLayout, so the layout root must be that type.
            return new ItemFeedRecommendDislikeBinding((FrameLayout) view, likeLayout);
        }
        // The ID is named directly because ll_like is the only lookup checked for null here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_like)));
    }

    @NonNull
    public static ItemFeedRecommendDislikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedRecommendDislikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only gives layout params; attaching is left to the branch below, which
        // requires a non-null viewGroup when attachToParent is true.
        View itemView = layoutInflater.inflate(R.layout.item_feed_recommend_dislike, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }
}
