/*
 * Binds the item_brand_recommend_layout layout, a ConstraintLayout root containing a RecyclerView
 * under rvRecommend and a text view under tvTitle. inflate creates the tree and hands it to bind.
 * bind checks both ids in that order, throws naming the first one missing, and otherwise returns a
 * binding with both views set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBrandRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The RecyclerView is only located here; no adapter or layout manager is set, so configuring
     * it is left to the caller.
     */
    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final TextView tvTitle;

    private ItemBrandRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRecommend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvRecommend = rvRecommend;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemBrandRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so the view passed to bind is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_brand_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvRecommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemBrandRecommendLayoutBinding((ConstraintLayout) rootView, rvRecommend,
                    tvTitle);
        }
        // Converts the failing id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
