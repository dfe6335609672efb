/*
 * Binds the publish layout, which exposes no child views; the binding carries only its FrameLayout
 * root.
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

public final class FragmentPublishBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentPublishBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's FrameLayout. When requested, the next
        // lines add it to the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below, and getRoot would return
        // null, since there are no child lookups that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new FragmentPublishBinding((FrameLayout) rootView);
    }
}
