/*
 * Drives the order confirmation list. The list has an optional header row for the accept info and
 * banner, then a body built from the flat formatInfos list, then an optional footer for integral
 * and coupon use. Each formatInfos entry's type picks a shop title, shop summary or sku row. The
 * click listeners and the integral callback given to the constructor go to the matching view
 * holders when those holders are created. The setters only store values. getDataCount recomputes
 * the header and footer counts from orderInfo, and headerCount shifts content positions both when
 * a view type is chosen and when a row is bound.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.entity.ConfirmOrderFormatInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.CouponInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends BaseMultipleItemAdapter {

    private View.OnClickListener summaryClickListener;
    private View.OnClickListener acceptClickListener;
    private View.OnClickListener integralClickListener;
    private ConfirmOrderUseIntegralViewHolder.UseCallback integralListener;
    /**
     * One entry per body row. Its type field chooses the holder, and onBindViewHolder then reads
     * either shopInfo or skuInfo from it, depending on that holder.
     */
    private ArrayList<ConfirmOrderFormatInfo> formatInfos;

    /**
     * Bound into the footer row, and its presence in getDataCount is what turns the header on.
     */
    ConfirmOrderInfo orderInfo;
    AcceptInfo acceptInfo;
    CouponInfo couponInfo;
    /**
     * Bound into the header alongside acceptInfo, so setBannerInfo should be called before the
     * header is bound.
     */
    private ItemBannerInfo bannerInfo;

    public ConfirmOrderAdapter(Context context, ArrayList<ConfirmOrderFormatInfo> formatInfos,
                               ConfirmOrderUseIntegralViewHolder.UseCallback integralListener,
                               View.OnClickListener acceptClickListener,
                               View.OnClickListener integralClickListener,
                               View.OnClickListener summaryClickListener) {
        super(context);
        this.formatInfos = formatInfos;
        this.acceptClickListener = acceptClickListener;
        this.integralListener = integralListener;
        this.integralClickListener = integralClickListener;
        this.summaryClickListener = summaryClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer gets both the integral use callback and the integral click listener. It is
        // bound later from orderInfo and couponInfo.
        return new ConfirmOrderUseIntegralViewHolder(inflater.inflate(2131559467, parent, false)
                , integralListener, integralClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 0: shop title row, 2: shop summary row, anything else: sku row
        if (viewType == 0) {
            viewHolder = new ConfirmOrderShopViewHolder(inflater.inflate(2131559464, parent, false));
        } else if (viewType == 2) {
            // The summary listener is passed in here and is attached to the summary row's coupon
            // area, so taps there reach the screen that built this adapter.
            viewHolder = new ConfirmOrderShopSummaryViewHolder(inflater.inflate(2131559465, parent, false), summaryClickListener);
        } else {
            viewHolder = new ConfirmOrderSkuInfoViewHolder(inflater.inflate(2131559466, parent, false));
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderAcceptInfoViewHolder(inflater.inflate(2131559463, parent, false),
                acceptClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a content row of the base adapter; the row's own type comes from the data
        if (super.getItemViewType(position) == 9799) {
            // Data indexes skip the header rows. For example, with headerCount 1, adapter position
            // 3 returns formatInfos.get(2).type.
            return formatInfos.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only content holders use this index. For the header at i = 0 with one header row it
        // would be -1, but that branch never reads it.
        int position = i - headerCount;
        if (holder instanceof ConfirmOrderAcceptInfoViewHolder) {
            ((ConfirmOrderAcceptInfoViewHolder) holder).bindAcceptInfo(acceptInfo, bannerInfo);
        } else if (holder instanceof ConfirmOrderUseIntegralViewHolder) {
            ((ConfirmOrderUseIntegralViewHolder) holder).bindInfo(orderInfo, couponInfo);
        } else if (holder instanceof ConfirmOrderShopViewHolder) {
            ((ConfirmOrderShopViewHolder) holder).bind(formatInfos.get(position).shopInfo.shop_info);
        } else if (holder instanceof ConfirmOrderShopSummaryViewHolder) {
            ((ConfirmOrderShopSummaryViewHolder) holder).bind(formatInfos.get(position).shopInfo);
        } else if (holder instanceof ConfirmOrderSkuInfoViewHolder) {
            ((ConfirmOrderSkuInfoViewHolder) holder).bind(formatInfos.get(position).skuInfo);
        }
    }

    public void setAcceptInfo(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
    }

    public void setOrderInfo(ConfirmOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int getDataCount() {
        // The counts are written here as a side effect, so a new value from setOrderInfo changes
        // the header and footer only once this method runs again.
        if (orderInfo != null) {
            headerCount = 1;
            // The footer appears when there is a positive integral total or any coupon. For
            // example, an integral total of 0 with a null coupon gives 0, and a null integral with
            // a coupon present gives 1.
            footerCount = (orderInfo.integral != null && orderInfo.integral.total > 0) || orderInfo.coupon != null ? 1 : 0;
        } else {
            headerCount = 0;
        }
        // Only body rows are counted here. The header and footer are reported through the count
        // fields instead.
        return formatInfos.size();
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setBannerInfo(ItemBannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }
}
