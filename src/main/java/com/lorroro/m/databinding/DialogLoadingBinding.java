/*
 * Binds R.layout.dialog_loading to its FrameLayout root and single HHZLoadingView child. Either
 * inflate overload ends in bind, which searches for loadingView and builds the binding only when
 * it exists, otherwise throwing a NullPointerException that carries the resource name of
 * R.id.loadingView.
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

/**
 * Binding for dialog_loading, whose FrameLayout root must contain a loadingView.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * Found under R.id.loadingView among the root's descendants; it is assigned as HHZLoadingView,
     * so another class with that id fails with ClassCastException.
     */
    @NonNull
    public final HHZLoadingView loadingView;

    private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull HHZLoadingView loadingView) {
        this.root = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block or id variable; the error below rebuilds the name
        // from the constant directly.
        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        if (loadingView != null) {
            // Throws ClassCastException if the inflated root is not a FrameLayout.
            return new DialogLoadingBinding((FrameLayout) rootView, loadingView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingView)));
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the returned root has no LayoutParams from inflation.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent must be non-null if attachToParent is true, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
