/*
 * Binds the adapter_recommend_add layout to its RelativeLayout root, an ImageView, a TextView and
 * rlAdd, which is the root itself. bind checks iv_add and tv_search by ID, throws for the first
 * one absent, and then wires all four references into the instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterRecommendAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAdd;
    /**
     * rlAdd and getRoot() return the same RelativeLayout object, so a change made through either
     * one affects both.
     */
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final TextView tvSearch;

    private AdapterRecommendAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd, @NonNull RelativeLayout rlAdd, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.rlAdd = rlAdd;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRecommendAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRecommendAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_recommend_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRecommendAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            // No lookup is done for rlAdd: the root is cast directly, so rlAdd can never be
            // reported missing. A root that is not a RelativeLayout throws ClassCastException
            // here, before tv_search is checked.
            RelativeLayout rlAdd = (RelativeLayout) rootView;

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new AdapterRecommendAddBinding((RelativeLayout) rootView, ivAdd, rlAdd, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
