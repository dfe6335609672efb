package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holder for item_shopcat_group: store check box, shop icon, coupon and store name under a
 * LinearLayout root.
 */
public final class ItemShopcatGroupBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbStoreCheckBox;
    @NonNull
    public final HhzImageView ivShopIcon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvStoreName;

    private ItemShopcatGroupBinding(@NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox, @NonNull HhzImageView hhzImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.cbStoreCheckBox = checkBox;
        this.ivShopIcon = hhzImageView;
        this.tvCoupon = textView;
        this.tvStoreName = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopcatGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopcatGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false: the parent supplies layout params only, so the view passed to
        // bind is the item view itself.
        View inflate = layoutInflater.inflate(R.layout.item_shopcat_group, viewGroup, false);
        // Callers that pass true must also pass a parent, since a null parent here throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemShopcatGroupBinding bind(@NonNull View view) {
        String str;
        // The check box is looked up first. If it and later views are all missing, only
        // "cbStoreCheckBox" is reported.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_store_checkBox);
        if (checkBox != null) {
            HhzImageView hhzImageView = (HhzImageView) view.findViewById(R.id.iv_shop_icon);
            if (hhzImageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_coupon);
                if (textView != null) {
                    // tv_store_name comes from this module's R, the same ID that the invalid-group
                    // layout binds.
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_store_name);
                    if (textView2 != null) {
                        return new ItemShopcatGroupBinding((LinearLayout) view, checkBox, hhzImageView, textView, textView2);
                    }
                    str = "tvStoreName";
                } else {
                    str = "tvCoupon";
                }
            } else {
                str = "ivShopIcon";
            }
        } else {
            str = "cbStoreCheckBox";
        }
        // The NullPointerException carries the binding field name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
