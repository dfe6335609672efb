/*
 * Binds the item_mall_confrim_order_shop_amount_struct layout, whose root is a RelativeLayout
 * holding an HhzImageView and two TextViews; getRoot and bind therefore use RelativeLayout as the
 * root type. inflate builds the tree and hands it to bind, which checks the three ids in turn and
 * throws on the first one not found.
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

import com.lorroro.base.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallConfrimOrderShopAmountStructBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvAmountName;
    @NonNull
    public final TextView tvAmountValue;

    /**
     * Called only from bind, after every lookup has returned a view.
     */
    private ItemMallConfrimOrderShopAmountStructBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivIcon, @NonNull TextView tvAmountName, @NonNull TextView tvAmountValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAmountName = tvAmountName;
        this.tvAmountValue = tvAmountValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfrimOrderShopAmountStructBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfrimOrderShopAmountStructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through com.lorroro.m.R in full, since the bare R in this file
        // resolves to com.lorroro.base.R.
        View v = inflater.inflate(com.lorroro.m.R.layout.item_mall_confrim_order_shop_amount_struct, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemMallConfrimOrderShopAmountStructBinding bind(@NonNull View rootView) {
        String missingId;
        // Resolved through com.lorroro.base.R, while tvAmountName and tvAmountValue below use
        // com.lorroro.m.R.
        HhzImageView ivIcon = (HhzImageView) rootView.findViewById(R.id.ivIcon);
        if (ivIcon == null) {
            missingId = "ivIcon";
        } else {
            TextView tvAmountName = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvAmountName);
            if (tvAmountName == null) {
                missingId = "tvAmountName";
            } else {
                TextView tvAmountValue = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvAmountValue);
                if (tvAmountValue != null) {
                    // Casting rootView to RelativeLayout throws ClassCastException if bind
                    // receives a tree with any other root type.
                    return new ItemMallConfrimOrderShopAmountStructBinding((RelativeLayout) rootView, ivIcon, tvAmountName, tvAmountValue);
                }
                missingId = "tvAmountValue";
            }
        }
        // If ivIcon is missing, the two text ids are never searched and the message ends in
        // "ivIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
