/*
 * Binds a layout whose root is a SwipeLayout to three children found by ID, plus the root. The
 * root is kept both as rootView and as swipeSpacePic. bind checks ivDeleteSpacePic, then iv_tips,
 * then tvSpaceRemark, and the first one missing is the one named in the exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;

public final class AdapterArticleSpaceSortBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ImageView ivDeleteSpacePic;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final SwipeLayout swipeSpacePic;

    @NonNull
    public final TextView tvSpaceRemark;

    private AdapterArticleSpaceSortBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivDeleteSpacePic, @NonNull ImageView ivTips, @NonNull SwipeLayout swipeSpacePic, @NonNull TextView tvSpaceRemark) {
        this.rootView = rootView;
        this.ivDeleteSpacePic = ivDeleteSpacePic;
        this.ivTips = ivTips;
        this.swipeSpacePic = swipeSpacePic;
        this.tvSpaceRemark = tvSpaceRemark;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterArticleSpaceSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticleSpaceSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_article_space_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticleSpaceSortBinding bind(@NonNull View rootView) {
        // This file shows the lookup order the error message depends on. If ivDeleteSpacePic is
        // present but iv_tips is not, i holds R.id.iv_tips when the throw runs.
        int i = R.id.ivDeleteSpacePic;
        ImageView ivDeleteSpacePic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDeleteSpacePic);
        if (ivDeleteSpacePic != null) {
            i = R.id.iv_tips;
            ImageView ivTips = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tips);
            if (ivTips != null) {
                // swipeSpacePic is not looked up; it is the root itself. The cast sits between two
                // lookups, so a non-SwipeLayout root with both image views present fails here with
                // ClassCastException.
                SwipeLayout swipeSpacePic = (SwipeLayout) rootView;
                i = R.id.tvSpaceRemark;
                TextView tvSpaceRemark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpaceRemark);
                if (tvSpaceRemark != null) {
                    // swipeSpacePic fills both the root slot and the swipeSpacePic slot, so
                    // getRoot() returns the same object as swipeSpacePic.
                    return new AdapterArticleSpaceSortBinding(swipeSpacePic, ivDeleteSpacePic, ivTips, swipeSpacePic, tvSpaceRemark);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
