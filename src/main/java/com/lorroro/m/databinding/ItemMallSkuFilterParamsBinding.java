/*
 * Binds item_mall_sku_filter_params, whose whole layout is a single TextView, so the binding
 * carries only the root and no child fields. bind does no id lookups: it rejects a null view and
 * casts any other view to TextView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemMallSkuFilterParamsBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private ItemMallSkuFilterParamsBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallSkuFilterParamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallSkuFilterParamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mall_sku_filter_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallSkuFilterParamsBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a non-null view
        // that is not a TextView fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMallSkuFilterParamsBinding((TextView) rootView);
    }
}
