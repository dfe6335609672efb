/*
 * Shows one sku row marked as invalid. It fills the image, title and spec text from a SkuInfo, and
 * forwards taps on the product container to a listener shared by all rows.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class InValidReplaceGoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_goods)
    HhzImageView mGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsName;
    @BindView(R.id.tv_goods_size)
    TextView mGoodsSize;
    @BindView(R.id.rel_goods_data)
    RelativeLayout mGoodsData;
    @BindView(R.id.tv_invalid)
    TextView mTvInValid;
    @BindView(R.id.tv_invalid_desc)
    TextView mTvInValidDesc;
    @BindView(R.id.lin_shopcat_product)
    LinearLayout mLinShopCatProduct;

    /**
     * Views must be bound before the listener is attached, because mLinShopCatProduct stays null
     * until ButterKnife.bind runs.
     */
    InValidReplaceGoodsViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mLinShopCatProduct.setOnClickListener(itemClickListener);
    }

    /**
     * Stores the sku and its index as view tags so the shared click listener can tell which row
     * was tapped. The adapter passes the index into its sku list, with header rows already
     * subtracted.
     */
    public void bindSku(SkuInfo skuInfo, int position) {
        mLinShopCatProduct.setTag(R.id.tag_data, skuInfo);
        mLinShopCatProduct.setTag(R.id.tag_position, position);
        BaseHhzImageLoader.loadImage(mGoodsImage, skuInfo.cover_img);
        mGoodsName.setText(skuInfo.title);
        mGoodsSize.setText(skuInfo.sku_desc);
    }
}
