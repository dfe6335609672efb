/*
 * Builds a typed wrapper around the item_search_goods_empty layout, a RelativeLayout whose single
 * required child is the tvEmpty text view. Both inflate overloads end by calling bind on the new
 * view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchGoodsEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvEmpty;

    private ItemSearchGoodsEmptyBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvEmpty = textView;
    }

    @NonNull
    public static ItemSearchGoodsEmptyBinding bind(@NonNull View view) {
        // With only one required child there is no ID tracker; the exception below names tvEmpty
        // directly, and the root cast runs only after tvEmpty is found.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
        if (textView != null) {
            return new ItemSearchGoodsEmptyBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEmpty)));
    }

    @NonNull
    public static ItemSearchGoodsEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the root is neither attached nor given layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchGoodsEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to the parent only when attachToParent is true, and bind then runs on
        // the inflated root.
        View inflate = layoutInflater.inflate(R.layout.item_search_goods_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
