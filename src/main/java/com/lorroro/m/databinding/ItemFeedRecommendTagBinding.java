/*
 * Binds the item_feed_recommend_tag layout, keeping a HorizontalScrollView, a LinearLayout and a
 * plain View under a LinearLayout root. bind requires the IDs flow_layout, ll_tag and tv_line in
 * that order and throws on the first that is missing; inflate inflates the layout and delegates to
 * bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFeedRecommendTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HorizontalScrollView flowLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final View line;

    private ItemFeedRecommendTagBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView flowLayout, @NonNull LinearLayout tagLayout, @NonNull View line) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.tagLayout = tagLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedRecommendTagBinding bind(@NonNull View rootView) {
        int id = R.id.flow_layout;
        HorizontalScrollView flowLayout = ((HorizontalScrollView) ViewBindings.findChildViewById(rootView, id));
        if (flowLayout != null) {
            id = R.id.ll_tag;
            LinearLayout tagLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (tagLayout != null) {
                id = R.id.tv_line;
                // No cast is applied because the field is declared as View, so the element with
                // tv_line may be of any view type; only its presence is checked.
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    return new ItemFeedRecommendTagBinding(((LinearLayout) rootView), flowLayout, tagLayout, line);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning parent, so bind always gets the
        // LinearLayout root; attaching happens afterwards only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.item_feed_recommend_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
