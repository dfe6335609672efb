/*
 * Holds the single TextView of R.layout.item_expect_accept_goods_time together with its
 * LinearLayout root. Either inflate overload builds the tree, and bind fills the fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemExpectAcceptGoodsTimeBinding implements ViewBinding {
    @NonNull
    public final TextView goodsAcceptTime;
    @NonNull
    private final LinearLayout rootView;

    private ItemExpectAcceptGoodsTimeBinding(@NonNull LinearLayout rootView2, @NonNull TextView goodsAcceptTime2) {
        this.rootView = rootView2;
        this.goodsAcceptTime = goodsAcceptTime2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExpectAcceptGoodsTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpectAcceptGoodsTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets a given parent set layout params; a true
        // attachToParent then adds the root by hand and requires that parent to be non-null.
        View root = inflater.inflate(R.layout.item_expect_accept_goods_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpectAcceptGoodsTimeBinding bind(@NonNull View rootView2) {
        // id names the one view looked up, so if the layout lacks goods_accept_time the
        // NullPointerException message reports that name.
        int id = R.id.goods_accept_time;
        TextView goodsAcceptTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.goods_accept_time);
        if (goodsAcceptTime2 != null) {
            // The cast assumes a LinearLayout root; any other type throws ClassCastException.
            return new ItemExpectAcceptGoodsTimeBinding((LinearLayout) rootView2, goodsAcceptTime2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
