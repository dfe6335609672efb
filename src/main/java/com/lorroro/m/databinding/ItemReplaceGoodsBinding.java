/*
 * Holds typed references to the LinearLayout root of the item_replace_goods layout and to ten
 * views beneath it. These are two RelativeLayouts, five TextViews, an HhzImageView, a CheckBox and
 * a RadioButton, and the root doubles as linShopcatProduct. The inflate overloads build the tree
 * and pass it to bind. bind checks the ten children in a fixed order, takes linShopcatProduct from
 * the root partway through, and only then calls the private constructor. A missing child stops
 * binding with a NullPointerException naming the first absent ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemReplaceGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout goodsData;

    @NonNull
    public final TextView goodsHint;

    @NonNull
    public final HhzImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final TextView goodsSize;

    /**
     * The same object as rootView; it is filled by casting the root, not by a lookup.
     */
    @NonNull
    public final LinearLayout linShopcatProduct;

    @NonNull
    public final RelativeLayout relaPrice;

    /**
     * Both a CheckBox and a RadioButton are required by bind; this class sets no state on either.
     */
    @NonNull
    public final CheckBox singleCheckBox;

    @NonNull
    public final RadioButton singleRadio;

    @NonNull
    public final TextView tvReplaceGoods;

    /**
     * Private, so bind is the only way in; the eleven references arrive already checked, in the
     * same order as the fields.
     */
    private ItemReplaceGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout goodsData, @NonNull TextView goodsHint,
            @NonNull HhzImageView goodsImage, @NonNull TextView goodsName,
            @NonNull TextView goodsPrice, @NonNull TextView goodsSize,
            @NonNull LinearLayout linShopcatProduct, @NonNull RelativeLayout relaPrice,
            @NonNull CheckBox singleCheckBox, @NonNull RadioButton singleRadio,
            @NonNull TextView tvReplaceGoods) {
        this.rootView = rootView;
        this.goodsData = goodsData;
        this.goodsHint = goodsHint;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.goodsSize = goodsSize;
        this.linShopcatProduct = linShopcatProduct;
        this.relaPrice = relaPrice;
        this.singleCheckBox = singleCheckBox;
        this.singleRadio = singleRadio;
        this.tvReplaceGoods = tvReplaceGoods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplaceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplaceGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root suitable layout parameters, while attaching is left to
        // the addView call that follows.
        View view = inflater.inflate(R.layout.item_replace_goods, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemReplaceGoodsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.goods_data;
            RelativeLayout goodsData = ViewBindings.findChildViewById(rootView, R.id.goods_data);
            if (goodsData == null) {
                break missingId;
            }

            id = R.id.goods_hint;
            TextView goodsHint = ViewBindings.findChildViewById(rootView, R.id.goods_hint);
            if (goodsHint == null) {
                break missingId;
            }

            id = R.id.goods_image;
            HhzImageView goodsImage = ViewBindings.findChildViewById(rootView, R.id.goods_image);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = ViewBindings.findChildViewById(rootView, R.id.goods_name);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_price;
            TextView goodsPrice = ViewBindings.findChildViewById(rootView, R.id.goods_price);
            if (goodsPrice == null) {
                break missingId;
            }

            // This ID is written goodsSize, unlike its underscored neighbours; the R.id name must
            // match the layout's ID exactly, and it is the name a failure message shows.
            id = R.id.goodsSize;
            TextView goodsSize = ViewBindings.findChildViewById(rootView, R.id.goodsSize);
            if (goodsSize == null) {
                break missingId;
            }

            // The root is cast here, between the goodsSize and rela_price checks. A root that is
            // not a LinearLayout therefore throws ClassCastException only after the first six
            // lookups succeed; a child missing before this point is reported instead.
            LinearLayout linShopcatProduct = (LinearLayout) rootView;

            id = R.id.rela_price;
            RelativeLayout relaPrice = ViewBindings.findChildViewById(rootView, R.id.rela_price);
            if (relaPrice == null) {
                break missingId;
            }

            // Later checks still follow field order: if single_checkBox is present but
            // single_radio is not, the message names single_radio.
            id = R.id.single_checkBox;
            CheckBox singleCheckBox = ViewBindings.findChildViewById(rootView, R.id.single_checkBox);
            if (singleCheckBox == null) {
                break missingId;
            }

            id = R.id.single_radio;
            RadioButton singleRadio = ViewBindings.findChildViewById(rootView, R.id.single_radio);
            if (singleRadio == null) {
                break missingId;
            }

            id = R.id.tv_replace_goods;
            TextView tvReplaceGoods = ViewBindings.findChildViewById(rootView, R.id.tv_replace_goods);
            if (tvReplaceGoods == null) {
                break missingId;
            }

            // This cast repeats the one that filled linShopcatProduct, so by here it cannot fail.
            return new ItemReplaceGoodsBinding((LinearLayout) rootView, goodsData, goodsHint,
                    goodsImage, goodsName, goodsPrice, goodsSize, linShopcatProduct, relaPrice,
                    singleCheckBox, singleRadio, tvReplaceGoods);
        }
        // The first ID that failed becomes a full resource name, so a missing goods_price yields a
        // message ending in id/goods_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
