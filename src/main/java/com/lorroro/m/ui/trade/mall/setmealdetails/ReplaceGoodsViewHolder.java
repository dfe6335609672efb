/*
 * Binds one SkuInfo to a row of the replace-goods list and sends its clicks to a listener supplied
 * by the caller. Each clickable view carries the row's SkuInfo and position as tags, which is how
 * the shared listener in ReplaceGoodsFragment finds the row. selectMode chooses between a radio
 * button for single choice and, for any other value, a check box plus a replace label.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemReplaceGoodsBinding;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ReplaceGoodsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Values for the selectMode of bindItem; any value other than SELECT_MODE_SINGLE is drawn in
     * the multi layout.
     */
    public static final int SELECT_MODE_SINGLE = 1;
    public static final int SELECT_MODE_MULTI = 2;

    ItemReplaceGoodsBinding binding;
    /**
     * The same listener is set on all five clickable views and tells them apart by view id.
     */
    ReplaceGoodsViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        binding = ItemReplaceGoodsBinding.bind(itemView);
        binding.linShopcatProduct.setOnClickListener(onClickListener);
        binding.goodsSize.setOnClickListener(onClickListener);
        binding.singleRadio.setOnClickListener(onClickListener);
        binding.singleCheckBox.setOnClickListener(onClickListener);
        binding.tvReplaceGoods.setOnClickListener(onClickListener);
    }

    void bindItem(SkuInfo skuInfo, int selectItemPosition, int position, int selectMode) {

        // Tags must be set again on every bind because holders are recycled; stale tags would send
        // clicks to the previous row.
        binding.linShopcatProduct.setTag(R.id.tag_item, skuInfo);
        binding.goodsSize.setTag(R.id.tag_item, skuInfo);
        binding.singleRadio.setTag(R.id.tag_item, skuInfo);
        binding.singleCheckBox.setTag(R.id.tag_item, skuInfo);
        binding.tvReplaceGoods.setTag(R.id.tag_item, skuInfo);
        binding.linShopcatProduct.setTag(R.id.tag_position, position);
        binding.goodsSize.setTag(R.id.tag_position, position);
        binding.singleRadio.setTag(R.id.tag_position, position);
        binding.singleCheckBox.setTag(R.id.tag_position, position);
        binding.tvReplaceGoods.setTag(R.id.tag_position, position);

        // Both branches set the visibility of every view, since a recycled holder may last have
        // been bound in the other mode.
        if (selectMode == SELECT_MODE_SINGLE) {
            RadioButton singleRadio = binding.singleRadio;
            singleRadio.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(singleRadio, View.VISIBLE);
            CheckBox checkBox = binding.singleCheckBox;
            checkBox.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(checkBox, View.GONE);
            TextView tvReplace = binding.tvReplaceGoods;
            tvReplace.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvReplace, View.GONE);
            binding.singleRadio.setChecked(skuInfo.is_selected);
        } else {
            RadioButton singleRadio = binding.singleRadio;
            singleRadio.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(singleRadio, View.GONE);
            CheckBox checkBox = binding.singleCheckBox;
            checkBox.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(checkBox, View.VISIBLE);
            TextView tvReplace = binding.tvReplaceGoods;
            tvReplace.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvReplace, View.VISIBLE);
            binding.singleCheckBox.setChecked(skuInfo.is_selected);
            // The replace label is shown only for rows with is_replace 1, the value
            // ReplaceGoodsFragment.confirmSku sets when a row's SKU is swapped.
            int replaceVisibility = skuInfo.is_replace == 1 ? View.VISIBLE : View.GONE;
            tvReplace.setVisibility(replaceVisibility);
            VdsAgent.onSetViewVisibility(tvReplace, replaceVisibility);
            // Padding is built from one dp in pixels. With 3 px per dp that gives left 45 and
            // right 60, plus a bottom of 30 only on the row at selectItemPosition.
            int padding = DisplayUtils.dp2px(1.0F);
            if (position == selectItemPosition) {
                binding.linShopcatProduct.setPadding(padding * 15, 0, padding * 20, padding * 10);
            } else {
                binding.linShopcatProduct.setPadding(padding * 15, 0, padding * 20, 0);
            }
        }

        // Clearing the hint when sku_tip or its text is empty keeps a recycled row from showing
        // the previous item's tip.
        if (skuInfo.sku_tip != null && !TextUtils.isEmpty(skuInfo.sku_tip.text)) {
            binding.goodsHint.setText(skuInfo.sku_tip.text);
        } else {
            binding.goodsHint.setText("");
        }

        BaseHhzImageLoader.loadImage(binding.goodsImage, skuInfo.cover_img);
        binding.goodsName.setText(skuInfo.title);
        binding.goodsSize.setText(skuInfo.sku_desc);
        binding.goodsPrice.setText("¥" + PriceUtils.formatPrice(skuInfo.ori_price));
    }
}
