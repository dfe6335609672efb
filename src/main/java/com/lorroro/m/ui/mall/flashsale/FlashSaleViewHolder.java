/*
 * Renders one flash-sale goods row and routes its clicks to a listener supplied by the adapter.
 * The constructor binds the views and wires the clicks once. bindGoods then runs on every rebind:
 * it stores the goods object and index as view tags, so the shared listener can tell which item
 * was tapped. It also picks the button text, style and badges from saleStatus and stock.
 * setStrikePrice draws the original price struck through.
 */
package com.lorroro.m.ui.mall.flashsale;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class FlashSaleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_take_up)
    ImageView mIvTakeUp;
    @BindView(R.id.iv_goods_image)
    HhzImageView mGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsName;
    @BindView(R.id.tv_goods_descrip)
    TextView mGoodsDescrip;
    @BindView(R.id.tv_goods_prime_price1)
    TextView mGoodsPrimePrice;
    @BindView(R.id.tv_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.tv_goods_hint)
    TextView mGoodsHint;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.goods_data)
    RelativeLayout goodsData;
    @BindView(R.id.lin_sku)
    RelativeLayout mLinSku;

    FlashSaleViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Whole-row taps go straight to the listener, which can read the goods from the skuInfo
        // tag set in bindGoods.
        mLinSku.setOnClickListener(itemClickListener);
        // Button taps are throttled so only the first in each one-second window reaches the
        // listener; e.g. taps at 0.0s, 0.4s and 1.2s deliver the first and third. The listener
        // receives mTvGo itself, whose tags carry the goods and its index.
        RxView.clicks(mTvGo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> itemClickListener.onClick(mTvGo));
    }

    void bindGoods(MallGoodsInfo goodsInfo, int position,int saleStatus) {

        // Tags are reset on every bind because holders are recycled across rows; the skuName tag
        // holds the list index, not a name.
        mLinSku.setTag(R.id.skuInfo, goodsInfo);
        mTvGo.setTag(R.id.skuInfo, goodsInfo);
        mTvGo.setTag(R.id.skuName, position);
        // Status 0 shows a subscribe button whose text, colour and background follow is_subscribe,
        // with 1 meaning subscribed (已订阅) and anything else showing 提醒我. Any other status shows
        // the stock-based buy state instead.
        if (saleStatus==0){
            Resources resource = mTvGo.getContext().getResources();
            int resId = resource.getColor(goodsInfo.is_subscribe==1?2131100025:2131100296);
            mTvGo.setTextColor(resId);
            int background = 0;
            if(goodsInfo.is_subscribe==1){
                background= 2131231209;
            }else {
                background= 2131231016;
            }
            String text=goodsInfo.is_subscribe==1?"已订阅":"提醒我";
            mTvGo.setText(text);
            mTvGo.setBackgroundResource(background);
            mIvTakeUp.setVisibility(View.GONE);
            mGoodsHint.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent with the same view and value, so
            // the two calls stay paired.
            VdsAgent.onSetViewVisibility(mGoodsHint, View.GONE);
            mTvGo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvGo, View.VISIBLE);
        }else {
            // Zero activity_stock hides both the button and the hint and shows the mIvTakeUp image
            // instead.
            if(goodsInfo.activity_stock==0){ //抢完了
                mIvTakeUp.setVisibility(View.VISIBLE);
                mGoodsHint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mGoodsHint, View.GONE);
                mTvGo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvGo, View.GONE);
            }else {
                Resources resource = mTvGo.getContext().getResources();
                int resId = resource.getColor(2131100296);
                mTvGo.setTextColor(resId);
                mTvGo.setBackgroundResource(2131231107);
                mTvGo.setText("立即购买");
                mIvTakeUp.setVisibility(View.GONE);
                // The low-stock hint shows for stock up to 5; e.g. 5 shows it and 6 hides it.
                int hintVisibility = goodsInfo.activity_stock<=5?View.VISIBLE:View.GONE;
                mGoodsHint.setVisibility(hintVisibility);
                VdsAgent.onSetViewVisibility(mGoodsHint, hintVisibility);
                mTvGo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvGo, View.VISIBLE);
            }
        }

        // These fields are set outside the branches, so a recycled row does not keep a previous
        // item's image, texts or prices.
        BaseHhzImageLoader.loadImage(mGoodsImage, goodsInfo.cover_img);
        mGoodsName.setText(goodsInfo.describe);
        mGoodsDescrip.setText(goodsInfo.title);
        mGoodsPrice.setText("¥" + PriceFormatter.format(goodsInfo.actual_min_price));  //活动最低价
        setStrikePrice(mGoodsPrimePrice,goodsInfo.ori_min_price,goodsInfo.ori_max_price);
        mGoodsHint.setText("库存紧张");

    }

    public static void setStrikePrice(TextView text, double minPrice,double maxPrice) {
        String s = "¥" + PriceFormatter.format(minPrice);
        SpannableString spannableString = new SpannableString(s);
        CharacterStyle strikethroughSpan = new StrikethroughSpan();
        // The span runs from 0 to s.length(), so the whole text is struck through, currency sign
        // included; e.g. a three-character "¥99" has all three characters struck.
        spannableString.setSpan(strikethroughSpan, 0, s.length() - 1 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (text.length() > 0) {
            text.setText("");
        }
        text.setText(spannableString);
    }
}
