/*
 * Binds the item_goods_imgs_head layout, which holds a goods image, name, description and price, a
 * LinearLayout under lin_shopcat_product, and the RelativeLayout kept as rlGoodsData. inflate
 * creates the layout and passes the root to bind. bind checks six ids and throws a
 * NullPointerException naming the first one absent. The lookup order in bind differs from the
 * constructor's parameter order, so the two must be matched by name, not position, when a view is
 * added or removed.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemGoodsImgsHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView goodsDescrip;

    @NonNull
    public final HhzImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final LinearLayout linShopcatProduct;

    /**
     * 商品基本信息
     */
    @NonNull
    public final RelativeLayout rlGoodsData;

    /**
     * rlGoodsData is the last parameter here although bind looks it up first; bind reorders its
     * locals in the return statement to fit this list.
     */
    private ItemGoodsImgsHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView goodsDescrip, @NonNull HhzImageView goodsImage,
            @NonNull TextView goodsName, @NonNull TextView goodsPrice,
            @NonNull LinearLayout linShopcatProduct, @NonNull RelativeLayout rlGoodsData) {
        this.rootView = rootView;
        this.goodsDescrip = goodsDescrip;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.linShopcatProduct = linShopcatProduct;
        this.rlGoodsData = rlGoodsData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsImgsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsImgsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_goods_imgs_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsImgsHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // The field is rlGoodsData but the id is goods_data and the message says goodsData, so
            // a failure at this step reports goodsData rather than the field name.
            id = R.id.goods_data;
            missingId = "goodsData";
            RelativeLayout rlGoodsData = rootView.findViewById(id);
            if (rlGoodsData == null) {
                break missingId;
            }

            id = R.id.goods_descrip;
            missingId = "goodsDescrip";
            TextView goodsDescrip = rootView.findViewById(id);
            if (goodsDescrip == null) {
                break missingId;
            }

            id = R.id.goods_image;
            missingId = "goodsImage";
            HhzImageView goodsImage = rootView.findViewById(id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.goods_name;
            missingId = "goodsName";
            TextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_price;
            missingId = "goodsPrice";
            TextView goodsPrice = rootView.findViewById(id);
            if (goodsPrice == null) {
                break missingId;
            }

            id = R.id.lin_shopcat_product;
            missingId = "linShopcatProduct";
            LinearLayout linShopcatProduct = rootView.findViewById(id);
            if (linShopcatProduct == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with rlGoodsData moved from the first
            // lookup to the last argument; the root must be a LinearLayout for the cast.
            return new ItemGoodsImgsHeadBinding((LinearLayout) rootView, goodsDescrip, goodsImage,
                    goodsName, goodsPrice, linShopcatProduct, rlGoodsData);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
