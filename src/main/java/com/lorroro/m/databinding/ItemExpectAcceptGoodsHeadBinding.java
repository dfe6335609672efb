/*
 * Holds the one TextView of R.layout.item_expect_accept_goods_head together with its LinearLayout
 * root. Either inflate overload builds the tree, and bind then fills the fields.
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

public final class ItemExpectAcceptGoodsHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBigGoodsTitle;

    private ItemExpectAcceptGoodsHeadBinding(@NonNull LinearLayout rootView2, @NonNull TextView tvBigGoodsTitle2) {
        this.rootView = rootView2;
        this.tvBigGoodsTitle = tvBigGoodsTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExpectAcceptGoodsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpectAcceptGoodsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params here; attaching happens below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_expect_accept_goods_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpectAcceptGoodsHeadBinding bind(@NonNull View rootView2) {
        // Only one view is required, so id is set once and a failed lookup reports
        // R.id.tvBigGoodsTitle in the thrown message.
        int id = R.id.tvBigGoodsTitle;
        TextView tvBigGoodsTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvBigGoodsTitle);
        if (tvBigGoodsTitle2 != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemExpectAcceptGoodsHeadBinding((LinearLayout) rootView2, tvBigGoodsTitle2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
