/*
 * Binds the setmeal_head_webview layout, whose root is itself a WebView from the
 * com.tencent.smtt.sdk package. The inflate overloads build the tree and pass the root to bind.
 * bind looks up R.id.webview and wraps both views in an immutable instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public final class SetmealHeadWebviewBinding implements ViewBinding {
    @NonNull
    public final WebView webview;
    @NonNull
    private final WebView root;

    private SetmealHeadWebviewBinding(@NonNull WebView rootView, @NonNull WebView webview) {
        this.root = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        // Returns the WebView root typed as such, so callers can use it without casting.
        return this.root;
    }

    @NonNull
    public static SetmealHeadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached, and the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetmealHeadWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the WebView root. attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.setmeal_head_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetmealHeadWebviewBinding bind(@NonNull View rootView) {
        // View.findViewById matches the view it is called on as well as descendants, so if the
        // root carries this ID both fields refer to the same WebView.
        WebView webview = (WebView)rootView.findViewById(R.id.webview);
        if (webview != null) {
            return new SetmealHeadWebviewBinding((WebView)rootView, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("webview"));
    }
}
