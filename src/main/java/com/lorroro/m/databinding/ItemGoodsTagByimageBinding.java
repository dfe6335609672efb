/*
 * Binds the item_goods_tag_byimage layout, whose root is a RelativeLayout and which has no child
 * views to look up. bind checks the root for null, casts it, and stores it twice, so getRoot() and
 * goodsLayout return the same view; both inflate overloads end in bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemGoodsTagByimageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout goodsLayout;

    private ItemGoodsTagByimageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlGoods) {
        this.rootView = rootView;
        this.goodsLayout = rlGoods;
    }

    @NonNull
    public static ItemGoodsTagByimageBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException naming rootView before the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        RelativeLayout rlGoods = (RelativeLayout) rootView;
        return new ItemGoodsTagByimageBinding(rlGoods, rlGoods);
    }

    @NonNull
    public static ItemGoodsTagByimageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsTagByimageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here; addView below does the attaching when asked.
        View root = layoutInflater.inflate(R.layout.item_goods_tag_byimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
