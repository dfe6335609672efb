/*
 * Wraps an inflated activity_special layout with a RelativeLayout root and exposes its header,
 * loading view and scrolling web view. Both inflate overloads end in bind. bind looks up the ids
 * header, loading_view and webview in that order and builds the binding only if all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;

public final class ActivitySpecialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final HhzHeaderLayout header;
    /**
     * Bound from the id loading_view.
     */
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Bound from the all-lower-case id webview, not webView.
     */
    @NonNull
    public final NestedScrollWebView webView;

    private ActivitySpecialBinding(@NonNull RelativeLayout rootLayout, @NonNull HhzHeaderLayout header, @NonNull HHZLoadingView loadingView, @NonNull NestedScrollWebView webView) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialBinding bind(@NonNull View rootView) {
        // Example: if loading_view is absent, missingId is R.id.loading_view when that lookup
        // returns null. webview is never checked, and the throw reports loading_view.
        int missingId = R.id.header;
        HhzHeaderLayout header = (HhzHeaderLayout) ViewBindings.findChildViewById(rootView, R.id.header);
        if (header != null) {
            missingId = R.id.loading_view;
            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView != null) {
                missingId = R.id.webview;
                NestedScrollWebView webView = (NestedScrollWebView) ViewBindings.findChildViewById(rootView, R.id.webview);
                if (webView != null) {
                    // The root cast comes last, so a non-RelativeLayout root fails with
                    // ClassCastException only after all three views were found.
                    return new ActivitySpecialBinding((RelativeLayout) rootView, header, loadingView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
