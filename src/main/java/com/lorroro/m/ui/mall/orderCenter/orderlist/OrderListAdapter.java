/*
 * Feeds a RecyclerView with an order list flattened into rows: an optional banner header, one row
 * per list entry, and one footer. Each entry carries its own view type, which picks a shop header
 * row, a goods row or a summary row. The base class places the header and footer from headerCount
 * and footerCount. Every listener passed to the constructor is handed to the holders it creates,
 * and onBindViewHolder subtracts headerCount from the position before indexing the list.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.entity.OrderCancelReason;
import com.entity.ShoppingCartFormatInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.mall.orderCenter.OrderListBottomSummaryViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseMultipleItemAdapter {
    private List<ShoppingCartFormatInfo> cartItems;
    private ArrayList<OrderCancelReason> cancelReasons;
    private View.OnClickListener shopClickListener;
    private View.OnClickListener bannerClickListener;
    private View.OnClickListener itemClickListener;
    private OrderHandleView.OrderHandleListener handleListener;
    private View.OnClickListener goodsClickListener;
    private CountDownTimerCallbacks.OnCountTimeListener countTimeListener;
    private ItemBannerInfo bannerInfo;

    public OrderListAdapter(Context context,
                            List<ShoppingCartFormatInfo> cartItems,
                            ArrayList<OrderCancelReason> cancelReasons,
                            View.OnClickListener shopClickListener,
                            View.OnClickListener itemClickListener,
                            OrderHandleView.OrderHandleListener handleListener,
                            View.OnClickListener goodsClickListener,
                            CountDownTimerCallbacks.OnCountTimeListener countTimeListener,
                            View.OnClickListener bannerClickListener) {
        super(context);
        // The adapter starts with a footer and no header. The footer exists even for an empty
        // list, where it shows the empty-state message.
        this.footerCount = 1;
        this.headerCount = 0;
        this.cancelReasons = cancelReasons;
        this.cartItems = cartItems;
        this.shopClickListener = shopClickListener;
        this.itemClickListener = itemClickListener;
        this.handleListener = handleListener;
        this.goodsClickListener = goodsClickListener;
        this.countTimeListener = countTimeListener;
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Turns the header on without notifying the adapter, so the caller must refresh the list for
     * the banner row to appear.
     */
    public void setBannerInfo(ItemBannerInfo bannerInfo) {
        this.headerCount = 1;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero entries, which leaves only the footer row.
        return cartItems != null ? cartItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder createGroupOrGoodsViewHolder(ViewGroup parent, int viewType) {
        // Type 100 creates a shop header row and type 102 a goods row. Every other type gets a
        // summary holder.
        if (viewType == 100) {
            return new OrderGroupViewHolder(ViewInflater.inflate(R.layout.item_order_list_order_group, parent, false), shopClickListener, countTimeListener, itemClickListener);
        } else if (viewType == 102) {
            return OrderGoodsViewHolder.create(parent, false, goodsClickListener, null);
        } else {
            return new OrderListBottomSummaryViewHolder(ViewInflater.inflate(R.layout.item_order_list_summary, parent, false), handleListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(ViewInflater.inflate(R.layout.item_banner_layout, parent, false), bannerClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = super.getItemViewType(position);
        // For 9799 the row type comes from the list entry. With a banner, headerCount is 1, so
        // position 3 reads cartItems[2]; without a banner it reads cartItems[3]. Other base types
        // are returned unchanged.
        if (itemType == 9799) {
            return cartItems.get(position - headerCount).type;
        } else {
            return itemType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer shows the end-of-list state on a set background when there is at least one
        // entry. Otherwise it shows the empty-order icon and message.
        if (holder instanceof BottomViewHolder) {
            if (getContentItemCount() > 0) {
                ((BottomViewHolder) holder).showNoMoreData();
                holder.itemView.setBackgroundResource(2131099745);
            } else {
                ((BottomViewHolder) holder).showEmpty(R.mipmap.no_order, "没有相关订单");
            }
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.bindBanner(bannerInfo);
        } else {
            // From here on, position is a list index. The goods branch reads the entry after it,
            // and skips its divider when that entry has type 104. The group row receives this
            // index rather than the adapter position.
            position = position - headerCount;
            ShoppingCartFormatInfo shoppingCartFormatInfo = cartItems.get(position);
            if (holder instanceof OrderGroupViewHolder) {
                ((OrderGroupViewHolder) holder).bindData(shoppingCartFormatInfo.order_info, position);
            } else if (holder instanceof OrderGoodsViewHolder) {
                // 下一项不是订单汇总时才显示分割线
                final boolean isNeedLine = cartItems.get(position + 1).type != 104;
                ((OrderGoodsViewHolder) holder).bindWithViewLine(null, shoppingCartFormatInfo.sku_info, isNeedLine, position, true);
            } else if (holder instanceof OrderListBottomSummaryViewHolder) {
                ((OrderListBottomSummaryViewHolder) holder).bindSummary(shoppingCartFormatInfo.order_info, cancelReasons);
            }
        }

    }
}
