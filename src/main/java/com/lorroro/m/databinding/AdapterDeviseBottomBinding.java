/*
 * Wraps the root of the adapter_devise_bottom layout and does no child lookups. bind only checks
 * for null and stores the view; inflate creates that root and can add it to the parent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class AdapterDeviseBottomBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private AdapterDeviseBottomBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static AdapterDeviseBottomBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. Any non-null view is
        // accepted, whatever its type.
        Objects.requireNonNull(view, "rootView");
        return new AdapterDeviseBottomBinding(view);
    }

    @NonNull
    public static AdapterDeviseBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDeviseBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_devise_bottom, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
