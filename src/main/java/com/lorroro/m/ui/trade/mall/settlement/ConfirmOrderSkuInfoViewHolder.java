/*
 * Shows one sku line of the order. It sets the cover image, the quantity, the title and
 * description, the paid price, and the original price when that differs, plus the tip view and a
 * row of activity icons. All views come from the bound fields. bind is the only entry point, and
 * it resets the icon row so that a recycled holder shows only the icons of the current sku.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SkuInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DensityUtil;
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceUtil;
import com.lorroro.m.utils.PriceViewUtil;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

public class ConfirmOrderSkuInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_pic)
    HhzImageView ivPic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    @BindView(R.id.tv_sku_desc)
    TextView tvSkuDesc;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.sku_tips_view)
    SkuTipsView skuTipsView;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;

    public ConfirmOrderSkuInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SkuInfo skuInfo) {
        HhzImageLoader.loadImage(ivPic, skuInfo.cover_img);
        // The quantity is shown after an "x " prefix. For example, a buy_num of 2 shows as "x 2".
        tvNum.setText("x " + skuInfo.buy_num);
        tvSkuName.setText(skuInfo.title);
        tvSkuDesc.setText(skuInfo.sku_desc);
        tvBuyPrice.setText(tvBuyPrice.getContext().getString(2131886806,PriceUtil.formatPrice(skuInfo.actual_price)));
        // When the two prices are equal, the original price is hidden with INVISIBLE, not GONE, so
        // it keeps its space in the layout.
        if (skuInfo.actual_price == skuInfo.ori_price) {
            tvSellPrice.setVisibility(View.INVISIBLE);
        } else {
            tvSellPrice.setVisibility(View.VISIBLE);
            tvSellPrice.setText(tvSellPrice.getContext().getString(2131886806,PriceUtil.formatPrice(skuInfo.ori_price)));
            // The original price gets the extra style from PriceViewUtil only on this branch.
            PriceViewUtil.styleOriginalPrice(tvSellPrice);
        }
        skuTipsView.setSkuTips(skuInfo.skuTips);

        // Old icons are removed before new ones are added. Without this, each rebind of a recycled
        // holder would add more icons to the row.
        llIcon.removeAllViews();
        com.annimon.stream.Stream.of(skuInfo.active_icon_list).forEach(key -> {
            float w = BitmapUtils.getImageWidth(key);
            float h = BitmapUtils.getImageHeight(key);
            // Each icon gets a third of the width and height that BitmapUtils reports, converted
            // from dp to px. For example, a reported 60 by 24 becomes 20dp by 8dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(llIcon.getContext(), w / 3), DensityUtil.dip2px(llIcon.getContext(), h / 3));
            HhzImageView iv = new HhzImageView(llIcon.getContext());
            HhzImageLoader.loadImage(iv, key);
            // A 5dp right margin spaces each icon from the next one.
            layoutParams.rightMargin = DensityUtil.dip2px(llIcon.getContext(), 5);
            llIcon.addView(iv, layoutParams);
        });
    }
}
