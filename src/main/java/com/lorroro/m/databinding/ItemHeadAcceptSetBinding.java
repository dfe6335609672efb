/*
 * Wraps the item_head_accept_set layout, a LinearLayout root whose only required child, ll_goods,
 * is bound as a nested BigGoodsLayoutBinding rather than kept as a plain view. Both inflate
 * overloads read the layout and pass the root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemHeadAcceptSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the ll_goods child; the views inside that block are reached
     * through it.
     */
    @NonNull
    public final BigGoodsLayoutBinding goodsBinding;

    private ItemHeadAcceptSetBinding(@NonNull LinearLayout rootView, @NonNull BigGoodsLayoutBinding llGoods) {
        this.rootView = rootView;
        this.goodsBinding = llGoods;
    }

    @NonNull
    public static ItemHeadAcceptSetBinding bind(@NonNull View rootView) {
        // With a single lookup there is no id variable; the ID constant is used directly in both
        // the search and the error message.
        View llGoods = ViewBindings.findChildViewById(rootView, R.id.ll_goods);
        if (llGoods != null) {
            return new ItemHeadAcceptSetBinding((LinearLayout) rootView, BigGoodsLayoutBinding.bind(llGoods));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_goods)));
    }

    @NonNull
    public static ItemHeadAcceptSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeadAcceptSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_head_accept_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
