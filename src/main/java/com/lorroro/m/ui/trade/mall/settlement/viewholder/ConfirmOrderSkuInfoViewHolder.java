/*
 * Renders one product line on the confirm-order page: cover image, quantity, title, spec text,
 * price, tips and a row of activity icons. The actual price is always shown. The original price
 * appears, struck through, only when it differs from the actual price.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallConfirmOrderSkuInfoBinding;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.utils.SpanUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ConfirmOrderSkuInfoViewHolder extends RecyclerView.ViewHolder {
    ItemMallConfirmOrderSkuInfoBinding binding;

    public ConfirmOrderSkuInfoViewHolder(View view) {
        super(view);
        this.binding = ItemMallConfirmOrderSkuInfoBinding.bind(view);
    }

    public void bindSku(SkuInfo skuInfo) {
        BaseHhzImageLoader.loadImage(this.binding.ivPic, skuInfo.cover_img);
        // Quantity is shown as "x " followed by buy_num, for example "x 2".
        this.binding.tvNum.setText("x " + skuInfo.buy_num);
        this.binding.tvSkuName.setText(skuInfo.title);
        this.binding.tvSkuDesc.setText(skuInfo.sku_desc);
        TextView buyPriceView = this.binding.tvBuyPrice;
        buyPriceView.setText(buyPriceView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPrice(skuInfo.actual_price)));
        // Prices are compared exactly with ==. When they are equal, the original-price view
        // becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (skuInfo.actual_price == skuInfo.ori_price) {
            TextView sellPriceView = this.binding.tvSellPrice;
            sellPriceView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(sellPriceView, View.INVISIBLE);
        } else {
            TextView sellPriceView = this.binding.tvSellPrice;
            sellPriceView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sellPriceView, View.VISIBLE);
            sellPriceView.setText(sellPriceView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPrice(skuInfo.ori_price)));
            SpanUtils.setStrikeThrough(this.binding.tvSellPrice);
        }
        this.binding.skuTipsView.setSkuTips(skuInfo.skuTips);
        // The icon row is cleared before it is refilled, so a recycled holder drops the previous
        // product's icons.
        this.binding.llIcon.removeAllViews();
        Stream.of(skuInfo.active_icon_list).forEach(this::addActiveIcon);
    }

    private void addActiveIcon(String iconUrl) {
        float width = BitmapUtils.getImageWidth(iconUrl);
        float height = BitmapUtils.getImageHeight(iconUrl);
        // Dimensions read from the URL are divided by 3 and converted from dp, so a 90 by 45 icon
        // becomes 30dp by 15dp, with a 5dp gap after each icon. Each call creates a new
        // HhzImageView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(width / 3.0f), DisplayUtils.dp2px(height / 3.0f));
        HhzImageView hhzImageView = new HhzImageView(this.binding.llIcon.getContext());
        BaseHhzImageLoader.loadImage(hhzImageView, iconUrl);
        layoutParams.rightMargin = DisplayUtils.dp2px(5.0f);
        this.binding.llIcon.addView(hhzImageView, layoutParams);
    }
}
