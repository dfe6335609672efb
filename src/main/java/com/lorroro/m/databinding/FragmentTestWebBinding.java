/*
 * Binds the fragment_test_web layout, a NestedScrollView root holding one view with the id
 * webview, typed as the imported WebView class. bind performs the single lookup and throws a
 * NullPointerException naming webview if it is absent. Both inflate methods inflate the layout and
 * then call bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentTestWebBinding
implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final WebView webview;

    private FragmentTestWebBinding(@NonNull NestedScrollView nestedScrollView, @NonNull WebView webView) {
        this.rootView = nestedScrollView;
        this.webview = webView;
    }

    /**
     * With a single required view there is no id variable to track; the exception always names
     * R.id.webview.
     */
    @NonNull
    public static FragmentTestWebBinding bind(@NonNull View rootView) {
        WebView webView = (WebView)ViewBindings.findChildViewById(rootView, R.id.webview);
        if (webView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.webview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a NestedScrollView throws ClassCastException here, only after the
        // webview lookup has succeeded.
        return new FragmentTestWebBinding((NestedScrollView)rootView, webView);
    }

    @NonNull
    public static FragmentTestWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentTestWebBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTestWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_test_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentTestWebBinding.bind(view);
    }
}
