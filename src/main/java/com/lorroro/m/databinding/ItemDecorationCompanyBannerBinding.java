/*
 * Wraps the item_decoration_company_banner layout, whose root is itself an HhzImageView, so bind
 * does no child lookups. bind casts the given view and stores it as both the root and ivCover, and
 * inflate creates the layout and passes its root to bind.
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

public final class ItemDecorationCompanyBannerBinding implements ViewBinding {
    @NonNull
    private final HhzImageView rootView;
    @NonNull
    public final HhzImageView ivCover;

    private ItemDecorationCompanyBannerBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @NonNull
    public static ItemDecorationCompanyBannerBinding bind(@NonNull View rootView) {
        // Despite the NonNull annotation, null is checked and reported as a NullPointerException
        // with the message rootView. A non-null view that is not an HhzImageView fails the cast
        // with ClassCastException.
        if (rootView != null) {
            HhzImageView hhzImageView = (HhzImageView) rootView;
            return new ItemDecorationCompanyBannerBinding(hhzImageView, hhzImageView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemDecorationCompanyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HhzImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the image itself. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_decoration_company_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
