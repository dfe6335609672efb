/*
 * Inflates the fragment_nested_webview2 layout, or wraps one that is already inflated, and exposes
 * typed references to its loading view and web view under a NestedScrollView root. Both inflate
 * overloads end in bind, which checks each required child by ID and throws when one is absent, so
 * a built binding never holds a null view.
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
import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.sdk.WebView;

public final class FragmentNestedWebview2Binding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final WebView webview;

    private FragmentNestedWebview2Binding(@NonNull NestedScrollView rootView,
        @NonNull HHZLoadingView loadAnimationView, @NonNull WebView webview) {
      this.rootView = rootView;
      this.loadAnimationView = loadAnimationView;
      this.webview = webview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNestedWebview2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNestedWebview2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attach set to false; attaching happens
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nested_webview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNestedWebview2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing view; with
        // loadAnimationView found but webview absent, the message names webview.
        missingId: {
          id = R.id.loadAnimationView;
          HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
          if (loadAnimationView == null) {
            break missingId;
          }

          id = R.id.webview;
          WebView webview = ViewBindings.findChildViewById(rootView, id);
          if (webview == null) {
            break missingId;
          }

          // The root cast runs only after both lookups succeed.
          return new FragmentNestedWebview2Binding((NestedScrollView) rootView, loadAnimationView,
              webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
