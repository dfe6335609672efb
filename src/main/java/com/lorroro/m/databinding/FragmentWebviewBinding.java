/*
 * Holds typed references to the views of the fragment_webview layout: a loading view and a WebView
 * of the imported com.tencent.smtt.sdk type, inside a FrameLayout root. bind returns a binding
 * only when both views are found by ID and otherwise throws an exception naming the missing one.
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
import com.tencent.smtt.sdk.WebView;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Uses the imported com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the view
     * under R.id.webview must be of that class or ClassCastException is thrown.
     */
    @NonNull
    public final WebView webview;

    private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadAnimationView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.loadAnimationView = loadAnimationView;
        this.webview = webview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root. When attachToParent is
        // true, parent is added to manually and must be non-null.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // i names the view being looked up; if loadAnimationView is found but webview is not, i
        // ends as R.id.webview.
        int i = R.id.loadAnimationView;
        HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadAnimationView);
        if (loadAnimationView != null) {
            i = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
            if (webView != null) {
                // bind casts the root to FrameLayout, so any other root type fails with
                // ClassCastException.
                return new FragmentWebviewBinding((FrameLayout) rootView, loadAnimationView, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
