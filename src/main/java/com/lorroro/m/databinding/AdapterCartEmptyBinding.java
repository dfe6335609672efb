/*
 * Holds the root LinearLayout of the adapter_cart_empty layout; no child views are exposed, so
 * binding amounts to a null check and a cast.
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

public final class AdapterCartEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private AdapterCartEmptyBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_cart_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCartEmptyBinding bind(@NonNull View rootView) {
        // With no child lookups that would fail first, this explicit check is the only guard
        // against a null root, which it reports as NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new AdapterCartEmptyBinding((LinearLayout) rootView);
    }
}
