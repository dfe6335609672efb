/*
 * Builds the order-confirmation list: an accept-info header, then a flat run of shop, SKU and
 * shop-summary rows taken from formatInfos, then a footer for points and coupon choices. The
 * caller passes formatInfos and the click listeners at construction. It then supplies
 * ConfirmOrderInfo, AcceptInfo, CouponInfo and ItemBannerInfo through setters, which only store
 * them. getContentItemCount decides from ConfirmOrderInfo whether the header and footer exist.
 * getItemViewType gives each content row the type stored in its ConfirmOrderFormatInfo, and the
 * holder is then chosen by that type when created and by its class when bound.
 */
package com.lorroro.m.ui.trade.mall.settlement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.entity.ConfirmOrderFormatInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.CouponInfo;
import com.entity.IntegralInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderAcceptInfoViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderShopSummaryViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderShopViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderSkuInfoViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderUseIntegralViewHolder;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends BaseMultipleItemAdapter {

    ConfirmOrderInfo confirmOrderInfo;
    CouponInfo couponInfo;
    AcceptInfo acceptInfo;
    /**
     * These are the rows shown between the header and the footer. The list is held by reference,
     * so its size is read again each time the count is taken.
     */
    private ArrayList<ConfirmOrderFormatInfo> formatInfos;
    private ConfirmOrderUseIntegralViewHolder.OnUserIntegralListener useIntegralListener;
    private View.OnClickListener acceptInfoClickListener;
    private View.OnClickListener useCouponClickListener;
    private ItemBannerInfo itemBannerInfo;

    public ConfirmOrderAdapter(Context context, ArrayList<ConfirmOrderFormatInfo> formatInfos, ConfirmOrderUseIntegralViewHolder.OnUserIntegralListener useIntegralListener, View.OnClickListener acceptInfoClickListener, View.OnClickListener useCouponClickListener, View.OnClickListener shopSummaryClickListener) {
        super(context);
        this.formatInfos = formatInfos;
        this.acceptInfoClickListener = acceptInfoClickListener;
        this.useIntegralListener = useIntegralListener;
        this.useCouponClickListener = useCouponClickListener;
        this.shopSummaryClickListener = shopSummaryClickListener;
    }

    private View.OnClickListener shopSummaryClickListener;

    /**
     * Only stores the value: the header and footer counts change the next time getContentItemCount
     * runs, and the list is not refreshed here.
     */
    public void setConfirmOrderInfo(ConfirmOrderInfo confirmOrderInfo) {
        this.confirmOrderInfo = confirmOrderInfo;

    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        // The footer holder receives both the points listener and the coupon click listener, and
        // is bound with confirmOrderInfo and couponInfo.
        return new ConfirmOrderUseIntegralViewHolder(inflater.inflate(R.layout.item_mall_confirm_order_use_integral, viewGroup, false), useIntegralListener, useCouponClickListener);
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Content types come from ConfirmOrderFormatInfo.type: 0 builds a shop row, 2 builds a
        // shop summary row, and every other value builds a SKU row.
        if (viewType == 0) {
            return new ConfirmOrderShopViewHolder(inflater.inflate(R.layout.item_mall_confirm_order_shop_info, viewGroup, false));
        } else if (viewType == 2) {
            return new ConfirmOrderShopSummaryViewHolder(inflater.inflate(R.layout.item_mall_confirm_order_shop_summary_info, viewGroup, false), shopSummaryClickListener);
        } else {
            return new ConfirmOrderSkuInfoViewHolder(inflater.inflate(R.layout.item_mall_confirm_order_sku_info, viewGroup, false));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return new ConfirmOrderAcceptInfoViewHolder(inflater.inflate(R.layout.item_mall_confirm_order_accept_info, viewGroup, false), acceptInfoClickListener);
    }

    @Override
    public int getContentItemCount() {

        if (confirmOrderInfo != null) {
            headerCount = 1;
            IntegralInfo integral = confirmOrderInfo.integral;
            // Because && binds tighter than ||, the footer shows when the points total is above
            // zero or a coupon object is present. A null integral with a coupon set gives 1;
            // integral.total of 0 with a null coupon gives 0.
            footerCount = integral != null && integral.total > 0 || confirmOrderInfo.coupon != null ? 1 : 0;
        } else {
            // The header is tied to confirmOrderInfo, not to acceptInfo, so a stored AcceptInfo
            // stays hidden until confirmOrderInfo is non-null.
            headerCount = 0;
        }
        return formatInfos.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 9799 is the base adapter's view type for content items
        if (super.getItemViewType(position)==9799){
            // Subtracts the header before indexing; with one header, position 2 returns
            // formatInfos.get(1).type.
            return formatInfos.get(position - headerCount).type;
        }else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header binds acceptInfo with the banner, and the footer binds the order and coupon
        // data. Content rows read the formatInfos entry at realP and take its shop_info, its
        // shopInfo or its skuInfo, depending on the holder class.
        final int realP = position - headerCount;
        if (holder instanceof ConfirmOrderAcceptInfoViewHolder) {
            ((ConfirmOrderAcceptInfoViewHolder) holder).bindAcceptInfo(acceptInfo, itemBannerInfo);
        } else if (holder instanceof ConfirmOrderUseIntegralViewHolder) {
            ((ConfirmOrderUseIntegralViewHolder) holder).bindPayOptions(confirmOrderInfo, couponInfo);
        } else if (holder instanceof ConfirmOrderShopViewHolder) {
            ((ConfirmOrderShopViewHolder) holder).bindShop(formatInfos.get(realP).shopInfo.shop_info);
        } else if (holder instanceof ConfirmOrderShopSummaryViewHolder) {
            ((ConfirmOrderShopSummaryViewHolder) holder).bindSummary(formatInfos.get(realP).shopInfo);
        } else if (holder instanceof ConfirmOrderSkuInfoViewHolder) {
            ((ConfirmOrderSkuInfoViewHolder) holder).bindSku(formatInfos.get(realP).skuInfo);
        }


    }


    public void setAcceptInfo(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setItemBannerInfo(ItemBannerInfo itemBannerInfo) {
        this.itemBannerInfo = itemBannerInfo;
    }
}
