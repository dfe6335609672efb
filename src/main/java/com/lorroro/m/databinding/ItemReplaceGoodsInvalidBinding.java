/*
 * Binds the views of the item_replace_goods_invalid layout to typed public fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up each child by id in a fixed order and casts the root itself for
 * both rootView and linShopcatProduct. It calls the private constructor only once every lookup has
 * succeeded. A binding keeps nothing but these final references, so one is built for each inflated
 * view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemReplaceGoodsInvalidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout goodsData;

    @NonNull
    public final HhzImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsSize;

    @NonNull
    public final LinearLayout linShopcatProduct;

    @NonNull
    public final TextView tvInvalid;

    @NonNull
    public final TextView tvInvalidDesc;

    private ItemReplaceGoodsInvalidBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout goodsData,
            @NonNull HhzImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsSize,
            @NonNull LinearLayout linShopcatProduct, @NonNull TextView tvInvalid, @NonNull TextView tvInvalidDesc) {
        this.rootView = rootView;
        this.goodsData = goodsData;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsSize = goodsSize;
        this.linShopcatProduct = linShopcatProduct;
        this.tvInvalid = tvInvalid;
        this.tvInvalidDesc = tvInvalidDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplaceGoodsInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not created
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplaceGoodsInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToParent to false lets the inflater build the root's
        // layout params from parent without adding it. The add happens just below and only when
        // asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_replace_goods_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplaceGoodsInvalidBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first view not
        // found. For example, if goods_data exists but goods_image does not, the exception names
        // goods_image and the later ids are never checked.
        missingId: {
            id = R.id.goods_data;
            RelativeLayout goodsData = ViewBindings.findChildViewById(rootView, id);
            if (goodsData == null) {
                break missingId;
            }

            id = R.id.goods_image;
            HhzImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_size;
            TextView goodsSize = ViewBindings.findChildViewById(rootView, id);
            if (goodsSize == null) {
                break missingId;
            }

            // findChildViewById skips the view it is called on, so this field is taken from the
            // root by a cast with no lookup. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout linShopcatProduct = (LinearLayout) rootView;

            id = R.id.tv_invalid;
            TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalid == null) {
                break missingId;
            }

            id = R.id.tv_invalid_desc;
            TextView tvInvalidDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidDesc == null) {
                break missingId;
            }

            return new ItemReplaceGoodsInvalidBinding((LinearLayout) rootView, goodsData, goodsImage, goodsName,
                    goodsSize, linShopcatProduct, tvInvalid, tvInvalidDesc);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
