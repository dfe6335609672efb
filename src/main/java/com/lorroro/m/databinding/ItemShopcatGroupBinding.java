/*
 * Binds the item_shopcat_group layout: a LinearLayout root with a CheckBox, an HhzImageView and
 * two TextViews. The inflate overloads create the tree and pass it to bind, which checks the four
 * children in order. It stops at the first missing one and reports that child's field name in a
 * NullPointerException. Because the constructor is private, only a fully resolved set of views
 * ever reaches an instance.
 */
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

    private ItemShopcatGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStoreCheckBox, @NonNull HhzImageView ivShopIcon, @NonNull TextView tvCoupon, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.cbStoreCheckBox = cbStoreCheckBox;
        this.ivShopIcon = ivShopIcon;
        this.tvCoupon = tvCoupon;
        this.tvStoreName = tvStoreName;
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
    public static ItemShopcatGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // LayoutParams for the root come from viewGroup when it is given, while attachment depends
        // only on attachToParent.
        View root = layoutInflater.inflate(R.layout.item_shopcat_group, viewGroup, false);
        // A true attachToParent with a null viewGroup calls addView on null, so attaching callers
        // must pass the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopcatGroupBinding bind(@NonNull View view) {
        String missingId;
        // The ID cb_store_checkBox must match the layout's spelling exactly. If it is missing,
        // missingId is "cbStoreCheckBox" and none of the other three lookups run.
        CheckBox cbStoreCheckBox = (CheckBox) view.findViewById(R.id.cb_store_checkBox);
        if (cbStoreCheckBox != null) {
            HhzImageView ivShopIcon = (HhzImageView) view.findViewById(R.id.iv_shop_icon);
            if (ivShopIcon != null) {
                TextView tvCoupon = (TextView) view.findViewById(R.id.tv_coupon);
                if (tvCoupon != null) {
                    TextView tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
                    if (tvStoreName != null) {
                        // Reached only when all four lookups succeed; the root must be a
                        // LinearLayout for the cast to pass.
                        return new ItemShopcatGroupBinding((LinearLayout) view, cbStoreCheckBox, ivShopIcon, tvCoupon, tvStoreName);
                    }
                    missingId = "tvStoreName";
                } else {
                    missingId = "tvCoupon";
                }
            } else {
                missingId = "ivShopIcon";
            }
        } else {
            missingId = "cbStoreCheckBox";
        }
        // The reported name is the field name, such as "tvCoupon", not the layout ID tv_coupon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
