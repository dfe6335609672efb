/*
 * Wraps the root LinearLayout of the empty_ layout, either freshly inflated or supplied by the
 * caller, and returns it typed from getRoot; no child views are looked up, so the binding holds
 * only its root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check makes a null root fail here with the message
        // "rootView"; a root that is not a LinearLayout fails the cast below instead.
        Objects.requireNonNull(rootView, "rootView");
        return new EmptyBinding((LinearLayout) rootView);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
