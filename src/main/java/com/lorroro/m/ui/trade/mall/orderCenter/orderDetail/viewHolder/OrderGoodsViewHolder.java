/*
 * Binds one SKU line of an order: cover, title, spec text, up to two activity tag icons, prices,
 * quantity, expected receipt date, and refund or team-join status. Click listeners are fixed when
 * the holder is built and shared across binds, so each bind stores the item data in view tags.
 * bindItemWithDivider sets the separator line and then calls bindItem. showRefundTop, set at
 * construction, picks where refund status appears and whether team status is shown.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.entity.SkuInfo;
import com.entity.TeamJoinInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderGoodsBinding;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder{
    AdapterOrderGoodsBinding binding;
    // 售后信息展现在头部
    public boolean showRefundTop = false;
    public View.OnClickListener onItemClickListener;
    public View.OnClickListener onRefundClickListener;
    public OrderGoodsViewHolder(View itemView, boolean showRefundTop, View.OnClickListener onItemClickListener,
                                View.OnClickListener onRefundClickListener) {
        super(itemView);
        binding = AdapterOrderGoodsBinding.bind(itemView);
        this.showRefundTop = showRefundTop;
        // Listeners are attached once here; binds only change tags, so the same listener serves
        // every item this holder shows.
        binding.baseLayout.setOnClickListener(onItemClickListener);

        this.onRefundClickListener = onRefundClickListener;
        binding.refundText.setOnClickListener(this.onRefundClickListener);
    }

    public static OrderGoodsViewHolder create(ViewGroup viewGroup, boolean showRefundTop, View.OnClickListener onItemClickListener,
                                       View.OnClickListener onRefundClickListener) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the view itself.
        return new OrderGoodsViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_order_goods, viewGroup, false),
                showRefundTop, onItemClickListener, onRefundClickListener);
    }

    public void bindItem(OrderShopSkusInfo orderInfo, SkuInfo item, int position,boolean onlyMall){
        // Tags carry this item's goods id and position for the listener on baseLayout, and they
        // are reset on every bind because holders are recycled.
        binding.baseLayout.setTag(R.id.tag_item, item.goods_id);
        binding.baseLayout.setTag(R.id.tag_position,position);
        BaseHhzImageLoader.loadImage(binding.iconImage, item.cover_img);
        binding.nameText.setText(item.title);
        binding.infoText.setText(item.sku_desc);
        // active_icon_list must be non-null; only its first two URLs are shown, and any further
        // ones are ignored.
        int totalSize = item.active_icon_list.size();

        binding.goodsTag1Image.setVisibility(totalSize > 0 ? View.VISIBLE : View.GONE);
        if(totalSize > 0){
            String url = item.active_icon_list.get(0);
            float width = BitmapUtils.getImageWidth(url);
            float height = BitmapUtils.getImageHeight(url);
            // The view's aspect ratio follows the image's reported size; for example, 120 by 40
            // gives 3.0.
            binding.goodsTag1Image.setAspectRatio(width / height);
            BaseHhzImageLoader.loadImage(binding.goodsTag1Image, url);
        }

        binding.goodsTag2Image.setVisibility(totalSize > 1 ? View.VISIBLE : View.GONE);
        if(totalSize > 1){
            String url = item.active_icon_list.get(1);
            float width = BitmapUtils.getImageWidth(url);
            float height = BitmapUtils.getImageHeight(url);
            binding.goodsTag2Image.setAspectRatio(width / height);
            BaseHhzImageLoader.loadImage(binding.goodsTag2Image, url);
        }

        // The tag row gets 5 dp of top padding only when at least one tag icon is shown.
        int topPadding = totalSize > 0 ? DisplayUtils.dipToPx(5.0F) : 0;
        binding.goodsTagLayout.setPadding(0, topPadding, 0, 0);

        // In onlyMall mode only sell_price is shown, in buyPriceText; otherwise sell_price appears
        // separately only when it differs from buy_price, so sell 199 with buy 159 shows both,
        // while equal prices show buy_price alone.
        if(onlyMall){
            binding.buyPriceText.setText(itemView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPriceSmart(item.sell_price)));
            binding.sellPriceLayout.setVisibility(View.GONE);
        } else {
            if(item.sell_price == item.buy_price){
                binding.sellPriceLayout.setVisibility(View.GONE);
            } else {
                binding.sellPriceLayout.setVisibility(View.VISIBLE);
                binding.sellPriceText.setText(itemView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPriceSmart(item.sell_price)));
            }
            binding.buyPriceText.setText(itemView.getContext().getString(R.string.mall_only_price, PriceUtils.formatPriceSmart(item.buy_price)));
        }

        binding.numText.setText(itemView.getContext().getString(R.string.sku_size, item.buy_num));

        // A null or empty reserve_receipt_time hides the line; otherwise TimeUtils.formatDotDate
        // reformats it.
        if(!TextUtils.isEmpty(item.reserve_receipt_time)){
            binding.receiveTimeText.setVisibility(View.VISIBLE);
            binding.receiveTimeText.setText("期待收货日期：" + TimeUtils.formatDotDate(item.reserve_receipt_time));
        } else {
            binding.receiveTimeText.setVisibility(View.GONE);
        }

        // 展示在基本信息上方的售后信息
        if(showRefundTop){
            // In top mode, refundText hides when the SKU has no refund info or when the whole
            // order's team join status is 1, and refundStateText is always hidden.
            if(item.refund_info == null || (orderInfo.team_join_info != null && orderInfo.team_join_info.team_join_status == 1)){
                binding.refundText.setVisibility(View.GONE);
            } else{
                binding.refundText.setVisibility(View.VISIBLE);
                binding.refundText.setText(item.refund_info.status_desc);
            }
            // The whole SkuInfo goes on refundText, giving the shared refund listener this SKU;
            // the tag is set even when the text is hidden.
            binding.refundText.setTag(R.id.tag_item, item);
            binding.refundStateText.setVisibility(View.GONE);
        } else {
            // In the other mode, refund status moves to refundStateText, and the SKU's own
            // team_join_info, not the order's, drives the team status label.
            binding.refundText.setVisibility(View.GONE);
            if(item.refund_info != null){
                binding.refundStateText.setVisibility(View.VISIBLE);
                binding.refundStateText.setText(item.refund_info.status_desc);
            } else {
                binding.refundStateText.setVisibility(View.GONE);
            }
            binding.teamStatusText.setVisibility(item.team_join_info == null ? View.GONE : View.VISIBLE);
            setTeamJoinStatus(binding.teamStatusText, item.team_join_info);
        }
    }

    private void setTeamJoinStatus(TextView textView, TeamJoinInfo joinInfo) {
        // Null info leaves the text untouched; the caller has already hidden the view in that
        // case.
        if(joinInfo == null) return;
        int teamStatus = joinInfo.team_join_status;
        // Statuses 1, 2 and 3 each get a fixed label; any other value leaves the TextView's
        // existing text as it was.
        if(1 == teamStatus) {
            textView.setText("拼团中");
        }else if(2 == teamStatus) {
            textView.setText("拼团成功");
        }else if(3 == teamStatus) {
            textView.setText("拼团失败");
        }
    }

    public void bindItemWithDivider(OrderShopSkusInfo orderInfo, SkuInfo item, boolean showDivider, int position,boolean onlyMall){
        // The adapter passes false for its last SKU so that no line trails the final item.
        if(showDivider){
            binding.lineView.setVisibility(View.VISIBLE);
        } else {
            binding.lineView.setVisibility(View.GONE);
        }

        bindItem(orderInfo, item,position, onlyMall);
    }
}
