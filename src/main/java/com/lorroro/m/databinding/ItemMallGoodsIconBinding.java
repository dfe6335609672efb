/*
 * Wraps the item_mall_goods_icon layout, whose root is an HhzImageView, and exposes the view found
 * under iv_icon as icon. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the child and stores both views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallGoodsIconBinding implements ViewBinding {
    @NonNull
    private final HhzImageView root;

    @NonNull
    public final HhzImageView icon;

    private ItemMallGoodsIconBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView icon) {
        this.root = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public HhzImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallGoodsIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToParent false so its layout params apply to the root,
        // and attaching is done separately below; passing true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_mall_goods_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsIconBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        missingId: {
            // findViewById also matches the view it is called on, so icon can be the root itself;
            // a failure message names the id as ivIcon, not the field name.
            HhzImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon == null) {
                missingId = "ivIcon";
                break missingId;
            }
            return new ItemMallGoodsIconBinding((HhzImageView) rootView, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
