/*
 * Shows one shopping-cart product that can no longer be bought, with a swipe-revealed delete
 * action and a collect action. The constructor binds the views and routes every click to the one
 * listener passed in. bindData tags the clickable views with the item and its position, so that
 * listener can tell which row was hit.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class InValidProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.swl_article_or_draft)
    SwipeLayout mSwlArticleOrDraft;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.lin_shop_cat_product)
    LinearLayout mLinShopCatProduct;
    @BindView(R.id.tv_in_valid)
    TextView mTvInValid;
    @BindView(R.id.goods_img)
    HhzImageView mGoodsImage;

    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_size)
    TextView mGoodsSize;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.goods_data)
    RelativeLayout mGoodsData;

    InValidProductViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        // The fields stay null until this bind runs, so it must come before the listener setup
        // below.
        ButterKnife.bind(this, view);
        mTvCollect.setOnClickListener(clickListener);
        mTvDelete.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Closes the swipe layout with animation first; removal is posted 500 ms later on a
            // Handler tied to the current thread's looper, carrying this holder and the listener.
            mSwlArticleOrDraft.close(true);
            new Handler().postDelayed(new DelayedRemoveTask(this, clickListener), 500);
        });
        mLinShopCatProduct.setOnClickListener(clickListener);
    }


    public void bindData(SkuInfo data, int layoutPos) {


        // Data and position go on all three clickable views because the shared listener reads them
        // from whichever view was clicked.
        mLinShopCatProduct.setTag(R.id.sku_info, data);
        mTvCollect.setTag(R.id.sku_info, data);
        mTvDelete.setTag(R.id.sku_info, data);

        mLinShopCatProduct.setTag(R.id.sku_info_position, layoutPos);
        mTvCollect.setTag(R.id.sku_info_position, layoutPos);
        mTvDelete.setTag(R.id.sku_info_position, layoutPos);

        //商品图片
        BaseHhzImageLoader.loadImage(mGoodsImage, data.cover_img);
        mGoodsName.setText(data.title);
        mGoodsSize.setText(data.sku_desc);
    }
}
