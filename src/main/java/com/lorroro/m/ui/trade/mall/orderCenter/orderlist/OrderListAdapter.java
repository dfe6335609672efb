/*
 * Adapter for the order list, where each ShoppingCartFormatInfo is one row whose type field picks
 * a shop header, goods or summary holder, so one order spans several consecutive rows. An optional
 * banner header sits above the rows, and one footer below them shows the row count or an empty
 * state. The listeners given to the constructor are handed to each holder it creates, and
 * onBindViewHolder turns adapter positions into list indices by subtracting headerCount.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.entity.OrderCancelReason;
import com.entity.ShoppingCartFormatInfo;
import com.alvolia.commonui.widget.cutDownTimerView.ITimer;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.trade.mall.orderCenter.OrderListBottomSummaryViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseMultipleItemAdapter {

    /**
     * These are the row type values read from ShoppingCartFormatInfo.type; any type other than the
     * first two is built as a summary row.
     */
    public static final int TYPE_GROUP = 100;
    public static final int TYPE_GOODS = 102;
    public static final int TYPE_SUMMARY = 104;
    private List<ShoppingCartFormatInfo> shoppingItems;
    private ArrayList<OrderCancelReason> cancelReasons;
    private View.OnClickListener shopClickListener;
    private View.OnClickListener itemClickListener;
    private OrderHandleView.OnOrderHandleListener orderHandleListener;
    private View.OnClickListener goodsClickListener;
    private ITimer.OnCountTimeListener countTimeListener;
    private View.OnClickListener bannerClickListener;
    private ItemBannerInfo bannerInfo;

    public OrderListAdapter(Context context,
                            List<ShoppingCartFormatInfo> shoppingItems,
                            ArrayList<OrderCancelReason> cancelReasons,
                            View.OnClickListener shopClickListener,
                            View.OnClickListener itemClickListener,
                            OrderHandleView.OnOrderHandleListener orderHandleListener,
                            View.OnClickListener goodsClickListener,
                            ITimer.OnCountTimeListener countTimeListener,
                            View.OnClickListener bannerClickListener) {
        super(context);
        // One footer is always counted, and the header count stays 0 until setBannerInfo is
        // called.
        footerCount = 1;
        headerCount = 0;
        this.cancelReasons = cancelReasons;
        this.shoppingItems = shoppingItems;
        this.shopClickListener = shopClickListener;
        this.itemClickListener = itemClickListener;
        this.orderHandleListener = orderHandleListener;
        this.goodsClickListener = goodsClickListener;
        this.countTimeListener = countTimeListener;
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Turns the header slot on, which shifts every content row down by one adapter position; the
     * banner shows bannerInfo at its next bind.
     */
    public void setBannerInfo(ItemBannerInfo bannerInfo) {
        headerCount = 1;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty, which makes the footer show the empty state.
        return shoppingItems == null ? 0 : shoppingItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // content rows take their view type from the list data
        if (super.getItemViewType(position) == 9799) {
            // With a banner present, adapter position 3 maps to list index 2.
            return shoppingItems.get(position - headerCount).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return new OrderGroupViewHolder(
                    inflater.inflate(R.layout.item_order_list_group, parent, false)
                    , shopClickListener
                    , countTimeListener
                    , itemClickListener);
        } else if (viewType == TYPE_GOODS) {
            return OrderGoodsViewHolder.create(parent, false, goodsClickListener, null);
        } else {
            return new OrderListBottomSummaryViewHolder(
                    inflater.inflate(R.layout.item_mall_order_list_bottom_summary, parent, false)
                    , orderHandleListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(
                inflater.inflate(R.layout.item_topic_banner, parent, false)
                , bannerClickListener);
    }

    /**
     * Holders are told apart by class: the footer, then the banner, then content rows, which are
     * indexed into shoppingItems.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottomViewHolder) {

            // When rows are present the footer is updated with their count and given the page
            // background; when there are none it shows the empty-list image and text.
            if (getContentItemCount() > 0) {
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                bottomViewHolder.updateForSize(getContentItemCount());
                bottomViewHolder.itemView.setBackgroundResource(R.color.app_backgroud);
            } else {
                String type_tips = "没有相关订单";
                ((BottomViewHolder) holder).showEmpty(R.mipmap.empty_order_list, type_tips);
            }
        } else if (holder instanceof BannerViewHolder){
            ((BannerViewHolder) holder).bind(bannerInfo);
        } else {
            // From here on position is a list index, and a group row passes it to bindData, where
            // it becomes the timer's tag.
            position = position - headerCount;
            ShoppingCartFormatInfo formatInfo = shoppingItems.get(position);
            if (holder instanceof OrderGroupViewHolder) {
                ((OrderGroupViewHolder) holder).bindData(formatInfo.order_info, position);
            } else if (holder instanceof OrderGoodsViewHolder) {
                // The divider under a goods row is hidden when the next row is its order's
                // summary. This reads the following row, so a goods row must never be the last
                // entry of shoppingItems, or get throws IndexOutOfBoundsException.
                boolean showLine = shoppingItems.get(position + 1).type != TYPE_SUMMARY;
                ((OrderGoodsViewHolder) holder).bindItemWithDivider(null, formatInfo.sku_info, showLine, position, true);
            } else if (holder instanceof OrderListBottomSummaryViewHolder) {
                ((OrderListBottomSummaryViewHolder) holder).bindData(formatInfo.order_info, cancelReasons);
            }
        }
    }
}
