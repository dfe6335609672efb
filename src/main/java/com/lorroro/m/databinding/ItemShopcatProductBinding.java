/*
 * Holds typed references to the root and 26 child views of the item_shopcat_product layout. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up every child by id in a
 * fixed order and builds an instance only when all of them are found. Because the only constructor
 * is private and called from bind alone, each public field is non-null once an instance exists.
 * The root must be a SwipeLayout, and getRoot hands it back unchanged.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemShopcatProductBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose SwipeLayout return type lets callers
     * use the swipe API without casting.
     */
    @NonNull
    private final SwipeLayout rootView;
    @NonNull
    public final RelativeLayout goodsData;
    @NonNull
    public final TextView goodsHint;
    @NonNull
    public final HhzImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final TextView goodsPrimePrice;
    @NonNull
    public final HhzImageView goodsSetmeal;
    @NonNull
    public final TextView goodsSize;
    @NonNull
    public final HhzImageView goodsTag1;
    @NonNull
    public final HhzImageView goodsTag2;
    @NonNull
    public final HhzImageView goodsTip;
    @NonNull
    public final ImageView increaseGoodsNum;
    @NonNull
    public final LinearLayout linCheckImage;
    @NonNull
    public final LinearLayout linGoodsTag;
    @NonNull
    public final LinearLayout linGoodsTip;
    @NonNull
    public final LinearLayout linSetmeal;
    @NonNull
    public final RelativeLayout linShopcatProduct;
    @NonNull
    public final ImageView reduceGoodsNum;
    @NonNull
    public final RelativeLayout relaGoodsTip;
    @NonNull
    public final CheckBox singleCheckBox;
    @NonNull
    public final SkuTipsView skuTipsView;
    @NonNull
    public final SwipeLayout swlArticleOrDraft;
    @NonNull
    public final TextView tvGoodsSetmeal;
    @NonNull
    public final TextView tvGoodsTip;
    @NonNull
    public final TextView tvGoodsTipGo;

    private ItemShopcatProductBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout goodsData, @NonNull TextView goodsHint, @NonNull HhzImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsPrice, @NonNull TextView goodsPrimePrice, @NonNull HhzImageView goodsSetmeal, @NonNull TextView goodsSize, @NonNull HhzImageView goodsTag1, @NonNull HhzImageView goodsTag2, @NonNull HhzImageView goodsTip, @NonNull ImageView increaseGoodsNum, @NonNull LinearLayout linCheckImage, @NonNull LinearLayout linGoodsTag, @NonNull LinearLayout linGoodsTip, @NonNull LinearLayout linSetmeal, @NonNull RelativeLayout linShopcatProduct, @NonNull ImageView reduceGoodsNum, @NonNull RelativeLayout relaGoodsTip, @NonNull CheckBox singleCheckBox, @NonNull SkuTipsView skuTipsView, @NonNull SwipeLayout swlArticleOrDraft, @NonNull TextView tvGoodsSetmeal, @NonNull TextView tvGoodsTip, @NonNull TextView tvGoodsTipGo) {
        this.rootView = rootView;
        this.goodsData = goodsData;
        this.goodsHint = goodsHint;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsPrimePrice = goodsPrimePrice;
        this.goodsSetmeal = goodsSetmeal;
        this.goodsSize = goodsSize;
        this.goodsTag1 = goodsTag1;
        this.goodsTag2 = goodsTag2;
        this.goodsTip = goodsTip;
        this.increaseGoodsNum = increaseGoodsNum;
        this.linCheckImage = linCheckImage;
        this.linGoodsTag = linGoodsTag;
        this.linGoodsTip = linGoodsTip;
        this.linSetmeal = linSetmeal;
        this.linShopcatProduct = linShopcatProduct;
        this.reduceGoodsNum = reduceGoodsNum;
        this.relaGoodsTip = relaGoodsTip;
        this.singleCheckBox = singleCheckBox;
        this.skuTipsView = skuTipsView;
        this.swlArticleOrDraft = swlArticleOrDraft;
        this.tvGoodsSetmeal = tvGoodsSetmeal;
        this.tvGoodsTip = tvGoodsTip;
        this.tvGoodsTipGo = tvGoodsTipGo;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        // Returns the same view passed to bind, so repeated calls give one object and no new
        // lookup.
        return rootView;
    }

    @NonNull
    public static ItemShopcatProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params against, and the
        // result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopcatProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater create layout params that fit
        // the parent while leaving the attach to the explicit addView below.
        View root = inflater.inflate(R.layout.item_shopcat_product, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as it holds this layout, because
     * lookups search the whole subtree of rootView.
     */
    @NonNull
    public static ItemShopcatProductBinding bind(@NonNull View rootView) {
        // Each step records the view's name first, so a missing view can be reported by it.
        String missingId;
        // Any failed check breaks out of this labeled block and falls through to the throw after
        // it, so the return is reached only when all 26 lookups succeed. The order of the checks
        // decides which name is reported when several views are missing.
        missingId: {
            missingId = "goodsData";
            RelativeLayout goodsData = rootView.findViewById(R.id.goods_data);
            if (goodsData == null) {
                break missingId;
            }

            missingId = "goodsHint";
            TextView goodsHint = rootView.findViewById(R.id.goods_hint);
            if (goodsHint == null) {
                break missingId;
            }

            missingId = "goodsImage";
            HhzImageView goodsImage = rootView.findViewById(R.id.goods_image);
            if (goodsImage == null) {
                break missingId;
            }

            missingId = "goodsName";
            TextView goodsName = rootView.findViewById(R.id.goods_name);
            if (goodsName == null) {
                break missingId;
            }

            missingId = "goodsNum";
            // The id constants keep their exact casing, for example goods_Num here,
            // increase_goods_Num and reduce_goodsNum below. A lookup succeeds only if the layout
            // uses that same spelling.
            TextView goodsNum = rootView.findViewById(R.id.goods_Num);
            if (goodsNum == null) {
                break missingId;
            }

            missingId = "goodsPrice";
            TextView goodsPrice = rootView.findViewById(R.id.goods_price);
            if (goodsPrice == null) {
                break missingId;
            }

            missingId = "goodsPrimePrice";
            TextView goodsPrimePrice = rootView.findViewById(R.id.goods_prime_price);
            if (goodsPrimePrice == null) {
                break missingId;
            }

            missingId = "goodsSetmeal";
            HhzImageView goodsSetmeal = rootView.findViewById(R.id.goods_setmeal);
            if (goodsSetmeal == null) {
                break missingId;
            }

            missingId = "goodsSize";
            TextView goodsSize = rootView.findViewById(R.id.goods_size);
            if (goodsSize == null) {
                break missingId;
            }

            missingId = "goodsTag1";
            HhzImageView goodsTag1 = rootView.findViewById(R.id.goods_tag1);
            if (goodsTag1 == null) {
                break missingId;
            }

            missingId = "goodsTag2";
            HhzImageView goodsTag2 = rootView.findViewById(R.id.goods_tag2);
            if (goodsTag2 == null) {
                break missingId;
            }

            missingId = "goodsTip";
            HhzImageView goodsTip = rootView.findViewById(R.id.goods_tip);
            if (goodsTip == null) {
                break missingId;
            }

            missingId = "increaseGoodsNum";
            ImageView increaseGoodsNum = rootView.findViewById(R.id.increase_goods_Num);
            if (increaseGoodsNum == null) {
                break missingId;
            }

            missingId = "linCheckImage";
            LinearLayout linCheckImage = rootView.findViewById(R.id.lin_check_image);
            if (linCheckImage == null) {
                break missingId;
            }

            missingId = "linGoodsTag";
            LinearLayout linGoodsTag = rootView.findViewById(R.id.lin_goods_tag);
            if (linGoodsTag == null) {
                break missingId;
            }

            missingId = "linGoodsTip";
            LinearLayout linGoodsTip = rootView.findViewById(R.id.lin_goods_tip);
            if (linGoodsTip == null) {
                break missingId;
            }

            missingId = "linSetmeal";
            LinearLayout linSetmeal = rootView.findViewById(R.id.lin_setmeal);
            if (linSetmeal == null) {
                break missingId;
            }

            missingId = "linShopcatProduct";
            RelativeLayout linShopcatProduct = rootView.findViewById(R.id.lin_shopcat_product);
            if (linShopcatProduct == null) {
                break missingId;
            }

            missingId = "reduceGoodsNum";
            ImageView reduceGoodsNum = rootView.findViewById(R.id.reduce_goodsNum);
            if (reduceGoodsNum == null) {
                break missingId;
            }

            missingId = "relaGoodsTip";
            RelativeLayout relaGoodsTip = rootView.findViewById(R.id.rela_goods_tip);
            if (relaGoodsTip == null) {
                break missingId;
            }

            missingId = "singleCheckBox";
            CheckBox singleCheckBox = rootView.findViewById(R.id.single_checkBox);
            if (singleCheckBox == null) {
                break missingId;
            }

            missingId = "skuTipsView";
            // SkuTipsView is a project widget, so this id must sit on an element of that class for
            // the assignment to succeed.
            SkuTipsView skuTipsView = rootView.findViewById(R.id.skuTipsView);
            if (skuTipsView == null) {
                break missingId;
            }

            missingId = "swlArticleOrDraft";
            // findViewById also tests the view it is called on, so if the root itself carries this
            // id, this returns the same object as rootView.
            SwipeLayout swlArticleOrDraft = rootView.findViewById(R.id.swlArticleOrDraft);
            if (swlArticleOrDraft == null) {
                break missingId;
            }

            missingId = "tvGoodsSetmeal";
            TextView tvGoodsSetmeal = rootView.findViewById(R.id.tv_goods_setmeal);
            if (tvGoodsSetmeal == null) {
                break missingId;
            }

            missingId = "tvGoodsTip";
            TextView tvGoodsTip = rootView.findViewById(R.id.tv_goods_tip);
            if (tvGoodsTip == null) {
                break missingId;
            }

            missingId = "tvGoodsTipGo";
            TextView tvGoodsTipGo = rootView.findViewById(R.id.tv_goods_tip_go);
            if (tvGoodsTipGo == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed. A layout whose root is not a
            // SwipeLayout therefore fails with a ClassCastException here, unless a missing child
            // has already caused the NullPointerException below.
            return new ItemShopcatProductBinding((SwipeLayout) rootView, goodsData, goodsHint,
                    goodsImage, goodsName, goodsNum, goodsPrice, goodsPrimePrice, goodsSetmeal,
                    goodsSize, goodsTag1, goodsTag2, goodsTip, increaseGoodsNum, linCheckImage,
                    linGoodsTag, linGoodsTip, linSetmeal, linShopcatProduct, reduceGoodsNum,
                    relaGoodsTip, singleCheckBox, skuTipsView, swlArticleOrDraft, tvGoodsSetmeal,
                    tvGoodsTip, tvGoodsTipGo);
        }
        // Example: if goods_price is absent but every earlier view is present, missingId was last
        // set to goodsPrice, so the message reads "Missing required view with ID: goodsPrice". It
        // uses the Java name, not the XML id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
