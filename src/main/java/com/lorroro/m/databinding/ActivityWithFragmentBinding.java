/*
 * Binds the fragment container layout: a FrameLayout root with a FrameLayout content area, a
 * LinearLayout named llLoading, and a ProgressBar named loading. bind checks fl_content, llLoading
 * and loading in that order. The binding is built only when all three exist; otherwise a
 * NullPointerException names the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityWithFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar loading;

    private ActivityWithFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent, @NonNull LinearLayout llLoading, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.llLoading = llLoading;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and, when asked, added with addView, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_with_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithFragmentBinding bind(@NonNull View rootView) {
        // Worked case: fl_content and llLoading are found but loading is missing. id was last set
        // to R.id.loading, so that name appears in the exception.
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            id = R.id.llLoading;
            LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLoading);
            if (llLoading != null) {
                id = R.id.loading;
                // R.id.loading is also used by ActivityWikiListBinding, where it resolves to an
                // HHZLoadingView. Here the view with that id must be a ProgressBar, or this cast
                // throws ClassCastException.
                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                if (loading != null) {
                    // The root is cast to FrameLayout last, after every child lookup has
                    // succeeded.
                    return new ActivityWithFragmentBinding((FrameLayout) rootView, flContent, llLoading, loading);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
