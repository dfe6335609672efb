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

/**
 * Binds item_mall_activity_goods: four required children under a LinearLayout root.
 */
public final class ItemMallActivityGoodsBinding implements ViewBinding {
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

    /**
     * tvOriPrice comes before tvPrice in the parameters. Both are TextViews, so a swap would still
     * compile.
     */
    private ItemMallActivityGoodsBinding(@NonNull LinearLayout linearLayout, @NonNull HhzImageView hhzImageView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.ivBg = hhzImageView;
        this.ivSellOut = imageView;
        this.tvOriPrice = textView;
        this.tvPrice = textView2;
    }

    @NonNull
    public static ItemMallActivityGoodsBinding bind(@NonNull View view) {
        // Checked in the order ivBg, ivSellOut, tvOriPrice, tvPrice; only the first missing one is
        // reported.
        HhzImageView hhzImageView = (HhzImageView) view.findViewById(R.id.iv_bg);
        String missingId;
        if (hhzImageView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_sell_out);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_ori_price);
                if (textView != null) {
                    // tv_price is resolved through the alibc module's R class; the remaining ids
                    // come from this module's R.
                    TextView textView2 = (TextView) view.findViewById(com.lorroro.alibc.R.id.tv_price);
                    if (textView2 != null) {
                        return new ItemMallActivityGoodsBinding((LinearLayout) view, hhzImageView, imageView, textView, textView2);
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
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMallActivityGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_mall_activity_goods, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
