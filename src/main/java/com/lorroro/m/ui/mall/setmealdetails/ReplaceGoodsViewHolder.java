/*
 * Shows one goods SKU entry in a RecyclerView list and lets the user select it or replace it. The
 * constructor binds the views through ButterKnife and points five clickable views at one listener
 * supplied by the caller. bindData stores the entry and its position as keyed tags on those same
 * five views. It then switches between radio-button mode and checkbox mode, and fills in the
 * image, name, spec text, hint and price.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ReplaceGoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.single_radio)
    RadioButton mSingleRadio;
    @BindView(R.id.single_check_box)
    CheckBox mSingleCheckBox;
    @BindView(R.id.goods_image)
    HhzImageView mGoodsImage;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.edit_goods_size)
    TextView mEditGoodsSize;
    @BindView(R.id.goods_hint)
    TextView mGoodsHint;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.tv_replace_goods)
    TextView mTvReplaceGoods;
    @BindView(R.id.rela_price)
    RelativeLayout mRelaPrice;
    @BindView(R.id.goods_data)
    RelativeLayout mGoodsData;
    @BindView(R.id.lin_shopcat_product)
    LinearLayout mLinShopcatProduct;

    /**
     * The listener is shared by all five clickable views, which is why bindData tags each of them
     * with the entry and its position.
     */
    ReplaceGoodsViewHolder(View v, View.OnClickListener listener) {
        super(v);
        // Must run before the setOnClickListener calls below, since every bound field is null
        // until then.
        ButterKnife.bind(this, v);
        mLinShopcatProduct.setOnClickListener(listener);
        mEditGoodsSize.setOnClickListener(listener);
        mSingleRadio.setOnClickListener(listener);
        mSingleCheckBox.setOnClickListener(listener);
        mTvReplaceGoods.setOnClickListener(listener);
    }

    void bindData(SkuInfo data, int replaceItem, int p, int type) {

        // Key R.id.tv_name carries the SkuInfo and key R.id.mall_tag_group_id carries the position
        // p, so a click on any of the five views can be traced back to its entry.
        mLinShopcatProduct.setTag(R.id.tv_name, data);
        mEditGoodsSize.setTag(R.id.tv_name, data);
        mSingleRadio.setTag(R.id.tv_name, data);
        mSingleCheckBox.setTag(R.id.tv_name, data);
        mTvReplaceGoods.setTag(R.id.tv_name, data);

        mLinShopcatProduct.setTag(R.id.mall_tag_group_id, p);
        mEditGoodsSize.setTag(R.id.mall_tag_group_id, p);
        mSingleRadio.setTag(R.id.mall_tag_group_id, p);
        mSingleCheckBox.setTag(R.id.mall_tag_group_id, p);
        mTvReplaceGoods.setTag(R.id.mall_tag_group_id, p);

        // Type 1 shows only the radio button. Any other value shows the checkbox and may show the
        // replace text. Both modes take their checked state from is_selected.
        if (type == 1) {
            mSingleRadio.setVisibility(View.VISIBLE);
            mSingleCheckBox.setVisibility(View.GONE);
            mTvReplaceGoods.setVisibility(View.GONE);
            mSingleRadio.setChecked(data.is_selected);
        } else {
            mSingleRadio.setVisibility(View.GONE);
            mSingleCheckBox.setVisibility(View.VISIBLE);
            mTvReplaceGoods.setVisibility(View.VISIBLE);
            mSingleCheckBox.setChecked(data.is_selected);

            // Overrides the VISIBLE set just above: the replace text shows only when is_replace
            // equals 1.
            mTvReplaceGoods.setVisibility(data.is_replace == 1 ? View.VISIBLE : View.GONE);
            // i is one dp in pixels. Where that is 3 px, the padding becomes 45 left and 60 right,
            // with 30 bottom for the replaceItem row and 0 for the others. Padding changes only in
            // checkbox mode; in radio mode the row keeps whatever padding it already had.
            int i = DensityUtil.dip2px(itemView.getContext(), 1f);
            if (p == replaceItem) {
                mLinShopcatProduct.setPadding(15 * i, 0, 20 * i, 10 * i);
            } else {
                mLinShopcatProduct.setPadding(15 * i, 0, 20 * i, 0);
            }
        }
        // A null tip or empty text clears the hint, so a reused holder does not keep the previous
        // entry's tip.
        if (data.sku_tip != null && !TextUtils.isEmpty(data.sku_tip.text)) {
            mGoodsHint.setText(data.sku_tip.text);
        } else {
            mGoodsHint.setText("");
        }
        BaseHhzImageLoader.loadImage(mGoodsImage, data.cover_img);
        mGoodsName.setText(data.title);
        mEditGoodsSize.setText(data.sku_desc);
        // Prefixes a currency sign to the original price as formatted by PriceUtils.
        mGoodsPrice.setText("\u00a5" + PriceUtils.formatPrice(data.ori_price));
    }

}
