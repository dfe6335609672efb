/*
 * Wraps the item_mall_goods_meal layout, a RelativeLayout root holding a background image, a
 * nested RelativeLayout and three text views for title, description and price. Either inflate
 * overload creates the tree and passes it to bind. bind resolves each child by id in a fixed order
 * and only then builds the binding, so a returned instance has every field set.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallGoodsMealBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final HhzImageView bgImage;

    @NonNull
    public final RelativeLayout base;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    private ItemMallGoodsMealBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView bgImage,
            @NonNull RelativeLayout base, @NonNull TextView desc, @NonNull TextView price,
            @NonNull TextView title) {
        this.root = rootView;
        this.bgImage = bgImage;
        this.base = base;
        this.desc = desc;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallGoodsMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent;
        // addView then attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_goods_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsMealBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        // Each lookup that returns null sets missingId and breaks out of this labeled block,
        // skipping the constructor and reaching the throw; for example a layout lacking tv_price
        // but having the earlier ids fails with a message ending in tvPrice.
        missingId: {
            HhzImageView bgImage = rootView.findViewById(R.id.iv_bg);
            if (bgImage == null) {
                missingId = "ivBg";
                break missingId;
            }

            RelativeLayout base = rootView.findViewById(R.id.rl_base);
            if (base == null) {
                missingId = "rlBase";
                break missingId;
            }

            TextView desc = rootView.findViewById(R.id.tv_desc);
            if (desc == null) {
                missingId = "tvDesc";
                break missingId;
            }

            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                missingId = "tvPrice";
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ItemMallGoodsMealBinding((RelativeLayout) rootView, bgImage, base, desc, price,
                    title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
