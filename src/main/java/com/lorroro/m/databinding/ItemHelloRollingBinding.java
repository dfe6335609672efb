/*
 * Wraps the item_hello_rolling layout, whose only view is an HhzImageView, so bind casts the root
 * directly and needs no child lookups; banner and getRoot() return the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHelloRollingBinding implements ViewBinding {
    @NonNull
    public final HhzImageView banner;
    @NonNull
    private final HhzImageView root;

    @NonNull
    public static ItemHelloRollingBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID message; a null root is reported here, and
        // a root of any other type fails with ClassCastException on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HhzImageView ivBanner = (HhzImageView) rootView;
        return new ItemHelloRollingBinding(ivBanner, ivBanner);
    }

    @NonNull
    public static ItemHelloRollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public HhzImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemHelloRollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added with addView
        // after being inflated unattached.
        View view = inflater.inflate(R.layout.item_hello_rolling, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHelloRollingBinding.bind(view);
    }

    private ItemHelloRollingBinding(
            @NonNull HhzImageView rootView,
            @NonNull HhzImageView banner
    ) {
        this.root = rootView;
        this.banner = banner;
    }

}
