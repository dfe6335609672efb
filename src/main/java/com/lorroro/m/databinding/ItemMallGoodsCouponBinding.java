/*
 * Binds the item_mall_goods_coupon layout, whose LinearLayout root must hold a TextView under
 * R.id.tv_coupon. inflate creates the tree, and bind wraps the root together with that single
 * TextView.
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

import com.lorroro.m.R;

public final class ItemMallGoodsCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCoupon;

    private ItemMallGoodsCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoupon) {
        this.rootView = rootView;
        this.tvCoupon = tvCoupon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallGoodsCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; the root is added to parent only through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_goods_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsCouponBinding bind(@NonNull View rootView) {
        TextView tvCoupon = (TextView) rootView.findViewById(R.id.tv_coupon);
        if (tvCoupon != null) {
            return new ItemMallGoodsCouponBinding((LinearLayout) rootView, tvCoupon);
        }
        // With one required view there is no missingId variable; the message always names the
        // field tvCoupon, not the resource id tv_coupon.
        throw new NullPointerException("Missing required view with ID: ".concat("tvCoupon"));
    }
}
