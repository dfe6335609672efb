/*
 * Binds the view_footer_with_loading layout, a LinearLayout footer with an empty-data label, an
 * icon, two loading views of different types and a time label. inflate builds the tree and hands
 * its root to bind, which looks up the five children by id in field order and stops at the first
 * one that is absent. Callers reach the children through the public final fields, which stay fixed
 * to the tree passed to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.BottomLoadingView;
import com.lorroro.m.widget.HHZLoadingView;

public final class ViewFooterWithLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyData;

    @NonNull
    public final ImageView ivIcon;

    /**
     * loadAnimationView and loadingView are distinct widgets with separate ids, and both must be
     * present for bind to succeed.
     */
    @NonNull
    public final BottomLoadingView loadAnimationView;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView normalTime;

    private ViewFooterWithLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyData,
            @NonNull ImageView ivIcon, @NonNull BottomLoadingView loadAnimationView,
            @NonNull HHZLoadingView loadingView, @NonNull TextView normalTime) {
        this.rootView = rootView;
        this.emptyData = emptyData;
        this.ivIcon = ivIcon;
        this.loadAnimationView = loadAnimationView;
        this.loadingView = loadingView;
        this.normalTime = normalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterWithLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterWithLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params for the root
        // without adding it. The explicit addView below does the attach when requested.
        View root = inflater.inflate(R.layout.view_footer_with_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFooterWithLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its id into id, so a break carries the id of the view that was
        // not found. If emptyData and iv_icon resolve but loadAnimationView does not, the message
        // names loadAnimationView and the last two lookups never run.
        missingId: {
            id = R.id.emptyData;
            TextView emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            BottomLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.normalTime;
            TextView normalTime = ViewBindings.findChildViewById(rootView, id);
            if (normalTime == null) {
                break missingId;
            }

            return new ViewFooterWithLoadingBinding((LinearLayout) rootView, emptyData, ivIcon, loadAnimationView, loadingView, normalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
