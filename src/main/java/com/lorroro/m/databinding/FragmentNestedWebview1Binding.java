/*
 * Binds fragment_nested_webview1, whose FrameLayout root holds two required children, to typed
 * fields. inflate creates the tree and optionally attaches it. bind looks up the loading view and
 * then the web view, throwing a NullPointerException with the resource name of the first one
 * absent; otherwise it wraps both with the root.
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
import com.lorroro.m.widget.NestedScrollWebView;

public final class FragmentNestedWebview1Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final NestedScrollWebView webview;

    private FragmentNestedWebview1Binding(@NonNull FrameLayout rootView,
            @NonNull HHZLoadingView loadAnimationView, @NonNull NestedScrollWebView webview) {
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
    public static FragmentNestedWebview1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNestedWebview1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout's own root comes back, not the parent, so bind
        // receives the FrameLayout.
        View root = inflater.inflate(R.layout.fragment_nested_webview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNestedWebview1Binding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the id that was not found.
        int id;
        missingId: {
            // Checked first, so if both children are absent the message names loadAnimationView.
            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.webview;
            // A view with this id that is not a NestedScrollWebView throws ClassCastException on
            // assignment rather than being reported as missing.
            NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentNestedWebview1Binding((FrameLayout) rootView, loadAnimationView,
                    webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
