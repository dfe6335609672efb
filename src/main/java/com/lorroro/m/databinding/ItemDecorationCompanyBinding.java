/*
 * Binds the item_decoration_company layout, whose root FrameLayout is also exposed as fragment.
 * bind therefore does no id lookups: it checks for null, casts, and stores the same view twice.
 * The inflate methods create the layout unattached, optionally add it to parent, then bind it.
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

public final class ItemDecorationCompanyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragment;

    /**
     * fragmentContainer is stored as fragment. bind passes the root for it, so both fields refer
     * to one FrameLayout.
     */
    private ItemDecorationCompanyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragment = fragmentContainer;
    }

    @NonNull
    public static ItemDecorationCompanyBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView, and a view that is
        // not a FrameLayout fails the cast.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new ItemDecorationCompanyBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemDecorationCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_decoration_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
