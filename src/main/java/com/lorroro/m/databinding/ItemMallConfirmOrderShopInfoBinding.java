/*
 * Binds the item_mall_confirm_order_shop_info layout. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up an HhzImageView and a TextView by id and wraps them,
 * with the root, in one immutable object. bind also accepts a tree inflated elsewhere, as long as
 * its root is a LinearLayout holding both ids.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallConfirmOrderShopInfoBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemMallConfirmOrderShopInfoBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivAvatar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfirmOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.item_mall_confirm_order_shop_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallConfirmOrderShopInfoBinding bind(@NonNull View rootView) {
        String missingId;
        HhzImageView ivAvatar = (HhzImageView) rootView.findViewById(R.id.ivAvatar);
        if (ivAvatar == null) {
            missingId = "ivAvatar";
        } else {
            TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
            if (tvName != null) {
                return new ItemMallConfirmOrderShopInfoBinding((LinearLayout) rootView, ivAvatar, tvName);
            }
            missingId = "tvName";
        }
        // Only the first missing id in lookup order is reported: with ivAvatar present and tvName
        // absent, the message ends in "tvName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
