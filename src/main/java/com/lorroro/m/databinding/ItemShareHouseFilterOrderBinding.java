/*
 * Binds the item_share_house_filter_order layout, whose root LinearLayout is the only view it
 * exposes, under both rootView and llFilter.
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

public final class ItemShareHouseFilterOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    private final LinearLayout rootView;

    private ItemShareHouseFilterOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        // llFilter and rootView are the same object, so changes through either affect the root.
        this.llFilter = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShareHouseFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareHouseFilterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_share_house_filter_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareHouseFilterOrderBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so the only failure points are a null root, which throws
        // NullPointerException with the message rootView, and a root that is not a LinearLayout,
        // which fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new ItemShareHouseFilterOrderBinding(linearLayout, linearLayout);
    }
}
