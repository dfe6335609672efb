/*
 * Binds the nested-webview layout: a FrameLayout root holding a loading animation view and a
 * NestedScrollWebView2. Inflation always goes through bind, which checks that both children exist
 * before constructing the object, so a returned binding never has a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.NestedScrollWebView2;

public final class FragmentNestedWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final NestedScrollWebView2 webview;

    private FragmentNestedWebviewBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadAnimationView, @NonNull NestedScrollWebView2 webview) {
        this.rootView = rootView;
        this.loadAnimationView = loadAnimationView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNestedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNestedWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then adding the view by hand, keeps root equal to the
        // layout's FrameLayout, which bind then casts.
        View root = inflater.inflate(R.layout.fragment_nested_webview, parent, false);
        if (attachToParent) {
            // A caller that asks to attach must pass a non-null parent, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNestedWebviewBinding bind(@NonNull View rootView) {
        String missingId;
        // This lookup runs first, so if both children are absent the exception names
        // loadAnimationView and the webview is never searched for.
        HHZLoadingView loadAnimationView = rootView.findViewById(R.id.loadAnimationView);
        if (loadAnimationView != null) {
            NestedScrollWebView2 webview = rootView.findViewById(R.id.webview);
            if (webview != null) {
                // Reached only when both lookups succeed. The cast still requires the passed view
                // to be a FrameLayout.
                return new FragmentNestedWebviewBinding((FrameLayout) rootView, loadAnimationView, webview);
            }
            missingId = "webview";
        } else {
            missingId = "loadAnimationView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
