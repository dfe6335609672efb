/*
 * Binds the fragment-with-loading layout: a RelativeLayout root holding a FrameLayout content
 * area, fl_content, and an HHZLoadingView, loadingView. bind resolves the two in that order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityWithFragmentAndLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Looked up by R.id.fl_content, not the R.id.flContent id that other bindings in this package
     * use.
     */
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final HHZLoadingView loadingView;

    private ActivityWithFragmentAndLoadingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent, @NonNull HHZLoadingView loadingView) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWithFragmentAndLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithFragmentAndLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_with_fragment_and_loading, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithFragmentAndLoadingBinding bind(@NonNull View rootView) {
        // If fl_content is present but loadingView is not, id has moved to R.id.loadingView, and
        // the message names that view.
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            id = R.id.loadingView;
            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView != null) {
                // The root is cast to RelativeLayout only after both children are found.
                return new ActivityWithFragmentAndLoadingBinding((RelativeLayout) rootView, flContent, loadingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
