/*
 * Binds activity_tag_search_new, whose FrameLayout root doubles as flContent, and looks up one
 * child, the loading view. Both inflate overloads end in bind. bind casts the root, looks up
 * loadingView and throws a NullPointerException naming that id if it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityTagSearchNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The same object as rootLayout, so adding views to flContent adds them directly to the root.
     */
    @NonNull
    public final FrameLayout flContent;
    /**
     * Bound from the id loadingView, the only lookup bind performs.
     */
    @NonNull
    public final HHZLoadingView loadingView;

    private ActivityTagSearchNewBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout flContent, @NonNull HHZLoadingView loadingView) {
        this.rootLayout = rootLayout;
        this.flContent = flContent;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ActivityTagSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityTagSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tag_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTagSearchNewBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before loadingView is searched for.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int missingId = R.id.loadingView;
        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
        if (loadingView != null) {
            // The root fills both the rootLayout and flContent parameters.
            return new ActivityTagSearchNewBinding(frameLayout, frameLayout, loadingView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
