/*
 * Shows one flash-sale goods row and switches its action button between subscribe, sold-out and
 * buy states. The constructor finds the row's views once and wires both clickable areas to a
 * single listener supplied by the adapter. Each bindData call writes the current item and position
 * into view tags so that listener can read back which row was tapped. The static strikethrough
 * helper draws the original price.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class FlashSaleViewHolder extends RecyclerView.ViewHolder {
    private HhzImageView goodsImage;
    private TextView goodsName;
    private TextView goodsDescription;
    private TextView primePrice;
    private TextView price;
    private TextView hintText;
    private TextView goButton;
    private RelativeLayout dataLayout;
    private ImageView takeUpIcon;
    private RelativeLayout skuLayout;

    FlashSaleViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        findViews(itemView);
        skuLayout.setOnClickListener(onClickListener);
        // throttleFirst lets through only the first button tap in each one-second window and drops
        // the rest. The listener is then called with goButton itself, so it can read that view's
        // tags. Taps on skuLayout are not throttled.
        RxView.clicks(goButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            onClickListener.onClick(goButton);
        });

    }

    /**
     * Every branch sets the visibility of takeUpIcon, hintText and goButton, so a recycled row
     * never keeps the state left by the item it showed before.
     */
    void bindData(MallGoodsInfo item, int position, int flashSaleStatus) {

        // The tags are rewritten on every bind because a holder is reused for other items.
        skuLayout.setTag(R.id.tag_item, item);
        goButton.setTag(R.id.tag_item, item);
        goButton.setTag(R.id.tag_position, position);

        // Any status other than 0 goes to the stock branches below.
        if (flashSaleStatus == 0) {//未开始
            int talkColor = R.color.white;

            // When the user has subscribed, the button shows golden text on a white, golden-framed
            // background. Otherwise it shows white text on a golden background.
            if (item.is_subscribe == 1) {
                talkColor = R.color.mall_golden_color;
            }
            goButton.setTextColor(goButton.getContext().getResources().getColor(talkColor));
            int bgImg=R.drawable.bg_golden_corner_90;
            if (item.is_subscribe == 1){
                bgImg=R.drawable.bg_white_corner_90_frame_golden;
            }
            goButton.setText(item.is_subscribe == 1 ?"已订阅":"提醒我" );
            goButton.setBackgroundResource(bgImg);
            takeUpIcon.setVisibility(View.GONE);

            hintText.setVisibility(View.GONE);
            goButton.setVisibility(View.VISIBLE);

        } else {
            // When activity stock is zero, only the take-up icon is shown and both the button and
            // the hint are hidden.
            if (item.activity_stock == 0) {
                takeUpIcon.setVisibility(View.VISIBLE);

                hintText.setVisibility(View.GONE);
                goButton.setVisibility(View.GONE);

            } else {
                int countColor = R.color.white;
                goButton.setTextColor(goButton.getContext().getResources().getColor(countColor));
                goButton.setBackgroundResource(R.drawable.bg_red_corner_90);
                goButton.setText("立即购买");
                takeUpIcon.setVisibility(View.GONE);

                // The low-stock hint appears when stock is at most 5. A stock of 3 shows it and a
                // stock of 6 hides it.
                hintText.setVisibility(item.activity_stock <= 5 ? View.VISIBLE : View.GONE);
                goButton.setVisibility(View.VISIBLE);

            }
        }

        BaseHhzImageLoader.loadImage(goodsImage, item.cover_img);
        goodsName.setText(item.describe);
        goodsDescription.setText(item.title);
        price.setText("¥" + PriceUtils.formatPrice(item.actual_min_price));
        setStrikePrice(primePrice, item.ori_min_price, item.ori_max_price);
        hintText.setText("库存紧张");
    }

    /**
     * 设置删除线
     */
    public static void setStrikePrice(TextView textView, double minPrice, double Price) {
        // Only minPrice is formatted into the text, so the second price argument does not change
        // the output.
        String priceString = "¥" + PriceUtils.formatPrice(minPrice);
        SpannableString spannableString = new SpannableString(priceString);
        // The span runs from index 0 to the full string length, so the whole text, including the
        // currency sign, is struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, priceString.length() - 1 + 1, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        if (textView.getText().length() > 0) {
            textView.setText("");
        }
        textView.setText(spannableString);
    }


    private void findViews(View itemView) {
        goodsImage = itemView.findViewById(R.id.goods_image);
        goodsName = itemView.findViewById(R.id.goods_name);
        goodsDescription = itemView.findViewById(R.id.goods_descrip);
        primePrice = itemView.findViewById(R.id.goods_prime_price);
        price = itemView.findViewById(R.id.goods_price);
        hintText = itemView.findViewById(R.id.goods_hint);
        goButton = itemView.findViewById(R.id.tv_go);
        dataLayout = itemView.findViewById(R.id.goods_data);
        takeUpIcon = itemView.findViewById(R.id.iv_take_up);
        skuLayout = itemView.findViewById(R.id.lin_sku);
    }
}
