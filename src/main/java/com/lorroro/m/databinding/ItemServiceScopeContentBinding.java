/*
 * Binds the item_service_scope_content layout: a RelativeLayout root with an ImageView, a plain
 * separator View and a TextView. bind searches ivSelect, split and tvSelect in turn and returns
 * the binding only if each exists. Any missing view stops the search and is named in the thrown
 * NullPointerException. The inflate overloads produce the root and feed it to bind.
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

public final class ItemServiceScopeContentBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvSelect;

    private ItemServiceScopeContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect, @NonNull View split, @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.split = split;
        this.tvSelect = tvSelect;
    }

    @NonNull
    public static ItemServiceScopeContentBinding bind(@NonNull View view) {
        // Set before each search so a failure reports the right id. E.g. with ivSelect present but
        // split absent, the message names R.id.split and tvSelect is never looked up.
        int i = R.id.ivSelect;
        ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelect);
        if (ivSelect != null) {
            i = R.id.split;
            View split = ViewBindings.findChildViewById(view, R.id.split);
            if (split != null) {
                i = R.id.tvSelect;
                TextView tvSelect = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelect);
                if (tvSelect != null) {
                    // A root that is not a RelativeLayout throws ClassCastException here, after
                    // all the child lookups have passed.
                    return new ItemServiceScopeContentBinding((RelativeLayout) view, ivSelect, split, tvSelect);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemServiceScopeContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemServiceScopeContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params without
        // adding the view; addView below does that when requested.
        View root = layoutInflater.inflate(R.layout.item_service_scope_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
