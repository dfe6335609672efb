/*
 * Wraps a layout whose root is a FrameLayout and binds no child views. bind only checks that the
 * view is non-null and casts it. inflate builds R.layout.item_line, optionally attaches it, and
 * passes the result to bind.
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

public final class ItemLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemLineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemLineBinding bind(@NonNull View view) {
        // With no child lookups, bind can fail in only two ways: a null view, reported as
        // "rootView", or a root that is not a FrameLayout, which throws ClassCastException.
        if (view != null) {
            return new ItemLineBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_line, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
