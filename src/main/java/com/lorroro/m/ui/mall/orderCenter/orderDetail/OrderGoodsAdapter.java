/*
 * Lays out an order detail screen as one RecyclerView list: a varying run of header rows built
 * from the order, one row per SKU, and a single bottom row. setOrderInfo must run before binding.
 * It stores the order that every row binds from, and it rebuilds the inherited headerTypes,
 * headerCount and footerCount. Rows are created by view type but bound by holder class. SKU rows
 * map back to the skus list through headerCount.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.entity.SkuInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderAddressViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderBottomViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderHeadViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderMessageViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderShopViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTeamViewHolder;
import com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTrackViewHolder;

import java.util.List;

public class OrderGoodsAdapter extends BaseMultipleItemAdapter {

    /**
     * Header view types. The values 1 to 6 are distinct, so onCreateHeaderView can tell header
     * rows apart, and setOrderInfo appends them to headerTypes in a fixed order.
     */
    private int TYPE_HEAD = 1;
    private int TYPE_ADDRESS = 2;
    private int TYPE_TRACK = 3;
    private int TYPE_MESSAGE = 4;
    private int TYPE_TEAM = 5;
    private int TYPE_SHOP = 6;
    /**
     * Holders receive these listener references when they are constructed, so reassigning a field
     * later affects only holders created after the change.
     */
    public View.OnClickListener goodsClickListener;
    public View.OnClickListener shopClickListener;
    public View.OnClickListener shopAddressClickListener;
    public View.OnClickListener goodsSecondClickListener;
    public View.OnClickListener trackClickListener;

    private List<SkuInfo> skus;
    private OrderShopSkusInfo orderInfo;

    /**
     * Keeps a reference to the caller's skus list, which must not be null because
     * getContentItemCount calls size() on it.
     */
    public OrderGoodsAdapter(Context context, List<SkuInfo> skus,  View.OnClickListener goodsClickListener, View.OnClickListener shopClickListener,View.OnClickListener shopAddressClickListener,
                             View.OnClickListener goodsSecondClickListener, View.OnClickListener trackClickListener, View.OnClickListener itemClickListener) {
        super(context);
        this.skus = skus;
        this.goodsClickListener = goodsClickListener;
        this.shopClickListener = shopClickListener;
        this.shopAddressClickListener = shopAddressClickListener;
        this.goodsSecondClickListener = goodsSecondClickListener;
        this.trackClickListener = trackClickListener;
    }

    /**
     * Resets the headers, then appends HEAD, then TRACK only when delivery_tracking is set, then
     * ADDRESS, then MESSAGE only for a non-empty message, then TEAM only when team_join_info is
     * set, then SHOP, so headerCount ends between 3 and 6. For example, an order with tracking but
     * no message or team gives HEAD, TRACK, ADDRESS, SHOP and headerCount 4. orderInfo must not be
     * null, since its fields are read directly.
     */
    public void setOrderInfo(OrderShopSkusInfo orderInfo) {
        headerTypes.clear();
        headerCount = 0;
        this.orderInfo = orderInfo;
        // Exactly one footer row, the bottom summary built by onCreateBottomView.
        footerCount = 1;
        headerTypes.add(TYPE_HEAD);
        headerCount++;

        if (orderInfo.delivery_tracking != null) {
            headerTypes.add(TYPE_TRACK);
            headerCount++;
        }

        headerTypes.add(TYPE_ADDRESS);
        headerCount++;

        if (!TextUtils.isEmpty(orderInfo.message)) {
            headerTypes.add(TYPE_MESSAGE);
            headerCount++;
        }

        if (orderInfo.team_join_info != null) {
            headerTypes.add(TYPE_TEAM);
            headerCount++;
        }

        headerTypes.add(TYPE_SHOP);
        headerCount++;

    }

    @Override
    public int getContentItemCount() {
        return skus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int viewType) {
        return new OrderBottomViewHolder(layoutInflater.inflate(2131558631, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(layoutInflater.inflate(2131558632, parent, false), 
                true, goodsClickListener, goodsSecondClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int viewType) {
        // Each of the six header types maps to its own holder. The team holder is built by
        // OrderTeamViewHolder.create(parent) rather than with the shared layoutInflater.
        if (viewType == TYPE_HEAD)
            return new OrderHeadViewHolder(layoutInflater.inflate(2131558633, parent, false));
        else if (viewType == TYPE_ADDRESS)
            return new OrderAddressViewHolder(layoutInflater.inflate(2131558630, parent, false));
        else if (viewType == TYPE_TRACK)
            return new OrderTrackViewHolder(layoutInflater.inflate(2131558637, parent, false), trackClickListener);
        else if (viewType == TYPE_MESSAGE)
            return new OrderMessageViewHolder(layoutInflater.inflate(2131558634, parent, false));
        else if (viewType == TYPE_TEAM)
            return OrderTeamViewHolder.create(parent);
        else if (viewType == TYPE_SHOP)
            return new OrderShopViewHolder(layoutInflater.inflate(2131558635, parent, false), shopClickListener, shopAddressClickListener);
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, not on position, and every row binds from the single
        // orderInfo, so binding before setOrderInfo hands null to the holders.
        if (holder instanceof OrderHeadViewHolder) {
            ((OrderHeadViewHolder) holder).bindStatus(orderInfo);
        } else if (holder instanceof OrderAddressViewHolder) {
            ((OrderAddressViewHolder) holder).bindAcceptInfo(orderInfo);
        } else if (holder instanceof OrderTrackViewHolder) {
            ((OrderTrackViewHolder) holder).bindTrack(orderInfo);
        } else if (holder instanceof OrderMessageViewHolder) {
            ((OrderMessageViewHolder) holder).bindMessage(orderInfo);
        } else if (holder instanceof OrderShopViewHolder) {
            ((OrderShopViewHolder) holder).bindShopInfo(orderInfo);
        } else if (holder instanceof OrderGoodsViewHolder) {
            // Converts the adapter position to a SKU index by subtracting headerCount, and marks
            // the last SKU. With headerCount 4 and three SKUs, position 6 gives 6 - 4 + 1 = 3,
            // which equals the size, so only that row gets false as the third argument; positions
            // 4 and 5 get true.
            if (position - headerCount +  1 == skus.size()) {
                ((OrderGoodsViewHolder) holder).bindWithViewLine(orderInfo, skus.get(position - headerCount), false, 0, false);
            } else {
                ((OrderGoodsViewHolder) holder).bindWithViewLine(orderInfo, skus.get(position - headerCount), true, 0, false);
            }
        } else if (holder instanceof OrderBottomViewHolder) {
            ((OrderBottomViewHolder) holder).bindData(orderInfo);
        } else if (holder instanceof OrderTeamViewHolder) {
            ((OrderTeamViewHolder) holder).bindTeamInfo(orderInfo);
        }
    }
}
