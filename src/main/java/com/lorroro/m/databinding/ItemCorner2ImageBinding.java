/*
 * Binds item_corner2_image, whose root is itself an HhzImageView with no child views to look up,
 * so the binding holds only that root. bind checks for null and casts, and inflate inflates the
 * layout and delegates to bind.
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

public final class ItemCorner2ImageBinding implements ViewBinding {
    @NonNull
    private final HhzImageView rootView;

    private ItemCorner2ImageBinding(@NonNull HhzImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HhzImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCorner2ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorner2ImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_corner2_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCorner2ImageBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below, since casting null succeeds,
        // and the binding would hold null; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ItemCorner2ImageBinding((HhzImageView) rootView);
    }
}
