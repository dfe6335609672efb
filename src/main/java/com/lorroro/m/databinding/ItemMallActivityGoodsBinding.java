/*
 * Wraps a goods row whose root is a LinearLayout and exposes an HhzImageView, an ImageView and two
 * TextViews. The inflate overloads build R.layout.item_mall_activity_goods and pass it to bind.
 * bind resolves all four children in a fixed order and throws NullPointerException naming the
 * first missing one. Callers read the children from the public final fields and the root from
 * getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallActivityGoodsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivSellOut;
    @NonNull
    public final TextView tvOriPrice;
    @NonNull
    public final TextView tvPrice;

    private ItemMallActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBg, @NonNull ImageView ivSellOut, @NonNull TextView tvOriPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivSellOut = ivSellOut;
        this.tvOriPrice = tvOriPrice;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemMallActivityGoodsBinding bind(@NonNull View view) {
        // Lookups run ivBg, ivSellOut, tvOriPrice, tvPrice; with iv_sell_out and tv_price both
        // absent, only ivSellOut is reported.
        HhzImageView ivBg = (HhzImageView) view.findViewById(R.id.iv_bg);
        String missingId;
        if (ivBg != null) {
            ImageView ivSellOut = (ImageView) view.findViewById(R.id.iv_sell_out);
            if (ivSellOut != null) {
                TextView tvOriPrice = (TextView) view.findViewById(R.id.tv_ori_price);
                if (tvOriPrice != null) {
                    // This ID is taken from the com.lorroro.alibc R class, not this module's R, so
                    // the layout must use that ID for the lookup to succeed.
                    TextView tvPrice = (TextView) view.findViewById(com.lorroro.alibc.R.id.tv_price);
                    if (tvPrice != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException
                        // after all four lookups succeed.
                        return new ItemMallActivityGoodsBinding((LinearLayout) view, ivBg, ivSellOut, tvOriPrice, tvPrice);
                    }
                    missingId = "tvPrice";
                } else {
                    missingId = "tvOriPrice";
                }
            } else {
                missingId = "ivSellOut";
            }
        } else {
            missingId = "ivBg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMallActivityGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMallActivityGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_mall_activity_goods, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
