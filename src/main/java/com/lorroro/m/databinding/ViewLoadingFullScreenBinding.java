/*
 * Binds the full-screen loading layout to typed references: an animated loading view and a static
 * image, both children of a RelativeLayout root. Either inflate overload parses the layout and
 * passes the result to bind. bind looks up each required child by ID in a fixed order and throws
 * if one is absent. Callers reach the views through the public final fields, and getRoot supplies
 * the view to attach or show.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.LoadAnimationView;

public final class ViewLoadingFullScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LoadAnimationView loadAnimationView;
    @NonNull
    public final ImageView loadingStaticView;

    private ViewLoadingFullScreenBinding(@NonNull RelativeLayout relativeLayout, @NonNull LoadAnimationView loadAnimationView, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.loadAnimationView = loadAnimationView;
        this.loadingStaticView = imageView;
    }

    @NonNull
    public static ViewLoadingFullScreenBinding bind(@NonNull View view) {
        // missingId is moved forward just before each lookup, so the exception names the first
        // child not found. For example, if loadAnimationView is found but loadingStaticView is
        // not, the message reports loadingStaticView.
        int missingId = R.id.loadAnimationView;
        LoadAnimationView loadAnimationView = (LoadAnimationView) ViewBindings.findChildViewById(view, R.id.loadAnimationView);
        if (loadAnimationView != null) {
            missingId = R.id.loadingStaticView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.loadingStaticView);
            if (imageView != null) {
                // The cast assumes the layout root is a RelativeLayout; any other root type fails
                // here with a ClassCastException.
                return new ViewLoadingFullScreenBinding((RelativeLayout) view, loadAnimationView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewLoadingFullScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLoadingFullScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached and only added afterwards, so it still takes
        // its layout params from viewGroup when one is given. Passing attachToParent as true
        // requires a non-null viewGroup, because addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.view_loading_full_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
