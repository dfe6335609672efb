/*
 * Lays out an order detail screen in one RecyclerView: a run of order-level header rows, one row
 * per SKU, and a bottom row, all filled from a single OrderShopSkusInfo. setOrderInfo decides
 * which header rows exist and in what order by rebuilding the inherited headerViewTypes list and
 * headerCount, so it must run before rows are bound; onBindViewHolder dereferences orderInfo for
 * every row. The create methods turn each header type, the content type and the bottom type into a
 * view holder and hand over the click listeners from the constructor. onBindViewHolder then
 * dispatches on the holder's class rather than on the position.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.entity.SkuInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderAddressViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderBottomViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderHeadViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderMessageViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderShopViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderTeamViewHolder;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder.OrderTrackViewHolder;

import java.util.List;

public class OrderGoodsAdapter extends BaseMultipleItemAdapter {
    private List<SkuInfo> skus;
    private OrderShopSkusInfo orderInfo;
    /**
     * Header view-type codes; the code chosen for each header row in setOrderInfo comes back as
     * viewType in onCreateHeaderViewHolder, so the codes must stay distinct.
     */
    private int TYPE_HEAD = 1;
    private int TYPE_ADDRESS = 2;
    private int TYPE_TRACK = 3;
    private int TYPE_MESSAGE = 4;
    private int TYPE_TEAM = 5;
    private int TYPE_SHOP = 6;

    /**
     * Listeners are handed to holders only when holders are created, so replacing one of these
     * fields later does not reach holders that already exist.
     */
    public View.OnClickListener onGoodsClickListener;
    public View.OnClickListener onShopClickListener;
    public View.OnClickListener onShopActionClickListener;
    public View.OnClickListener onGoodsRefundClickListener;
    public View.OnClickListener onTrackClickListener;
    public View.OnClickListener onExtraClickListener;

    /**
     * The skus list is stored as given, not copied, and getContentItemCount and binding read it
     * directly; orderInfo stays null until setOrderInfo is called.
     */
    public OrderGoodsAdapter(Context context, List<SkuInfo> skus, View.OnClickListener onGoodsClickListener, View.OnClickListener onShopClickListener, View.OnClickListener onShopActionClickListener
            , View.OnClickListener onGoodsRefundClickListener, View.OnClickListener onTrackClickListener,
                             View.OnClickListener onExtraClickListener) {
        super(context);
        this.skus = skus;
        this.onGoodsClickListener = onGoodsClickListener;
        this.onShopClickListener = onShopClickListener;
        this.onShopActionClickListener = onShopActionClickListener;
        this.onGoodsRefundClickListener = onGoodsRefundClickListener;
        this.onTrackClickListener = onTrackClickListener;
        this.onExtraClickListener = onExtraClickListener;
    }

    public void setOrderInfo(OrderShopSkusInfo orderInfo){
        // Clearing first keeps repeated calls from appending a second set of header types and
        // inflating headerCount.
        headerViewTypes.clear();
        headerCount = 0;

        this.orderInfo = orderInfo;

        // 订单主信息
        footerCount = 1;
        // footerCount, set just above, is 1 for every order, and the head row always leads the
        // header list.
        headerViewTypes.add(TYPE_HEAD);
        headerCount++;

        // 物流信息
        if(orderInfo.delivery_tracking != null){
            // Optional rows are added in a fixed order, so positions shift with the data: with
            // tracking present but no message and no team info, the headers are HEAD, TRACK,
            // ADDRESS, SHOP and headerCount ends at 4.
            headerViewTypes.add(TYPE_TRACK);
            headerCount++;
        }

        // 地址信息
        headerViewTypes.add(TYPE_ADDRESS);
        headerCount++;

        // 订单备注
        if(!TextUtils.isEmpty(orderInfo.message)){
            // A null or empty message skips the row, since TextUtils.isEmpty treats both as empty.
            headerViewTypes.add(TYPE_MESSAGE);
            headerCount++;
        }
        
        // The team row appears only when the order carries team_join_info, and it sits after the
        // message row and before the shop row.
        if(orderInfo.team_join_info != null){
            headerViewTypes.add(TYPE_TEAM);
            headerCount ++;
        }

        // 商品底信息
        headerViewTypes.add(TYPE_SHOP);
        // The shop row is always the last header, so every order has at least three headers (HEAD,
        // ADDRESS, SHOP) and at most six.
        headerCount++;
    }

    @Override
    public int getContentItemCount() {
        // There is one content row per SKU; an empty list yields no goods rows.
        return skus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup viewGroup, int viewType) {
        return new OrderBottomViewHolder(inflater.inflate(R.layout.adapter_order_bottom, viewGroup, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Every goods row is created with showRefundTop true, so bindItem shows refund status in
        // refundText at the top and never runs its team-status branch.
        return new OrderGoodsViewHolder(inflater.inflate(R.layout.adapter_order_goods, viewGroup, false), true, onGoodsClickListener, onGoodsRefundClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_HEAD){
            return new OrderHeadViewHolder(inflater.inflate(R.layout.adapter_order_head, viewGroup, false));
        } else if(viewType == TYPE_ADDRESS){
            return new OrderAddressViewHolder(inflater.inflate(R.layout.adapter_order_address, viewGroup, false));
        } else if(viewType == TYPE_TRACK){
            return new OrderTrackViewHolder(inflater.inflate(R.layout.adapter_order_tracking, viewGroup, false), onTrackClickListener);
        } else if(viewType == TYPE_MESSAGE){
            return new OrderMessageViewHolder(inflater.inflate(R.layout.adapter_order_message, viewGroup, false));
        } else if(viewType == TYPE_TEAM) {
            // The team row builds itself through its own factory from the parent, not through the
            // inherited inflater.
            return OrderTeamViewHolder.create(viewGroup);
        } else if(viewType == TYPE_SHOP){
            return new OrderShopViewHolder(inflater.inflate(R.layout.adapter_order_shop, viewGroup, false), onShopClickListener, onShopActionClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by viewType or position, so each holder class must
        // map to exactly one kind of row.
        if(holder instanceof OrderHeadViewHolder){
            ((OrderHeadViewHolder)holder).bindStatus(orderInfo);
        } else if(holder instanceof OrderAddressViewHolder){
            ((OrderAddressViewHolder)holder).bindAddress(orderInfo);
        } else if(holder instanceof OrderTrackViewHolder){
            ((OrderTrackViewHolder)holder).bindTracking(orderInfo);
        } else if(holder instanceof OrderMessageViewHolder){
            ((OrderMessageViewHolder)holder).bindMessage(orderInfo);
        } else if(holder instanceof OrderShopViewHolder){
            ((OrderShopViewHolder)holder).bindShop(orderInfo);
        } else if(holder instanceof OrderGoodsViewHolder){
            // Goods rows come right after the headers: with headerCount 4 and three SKUs,
            // positions 4, 5 and 6 map to indices 0, 1 and 2.
            int index = position - headerCount;
            // Only the last SKU is drawn without a divider; in that example, position 6 gives
            // index 2, and 2 + 1 equals size 3. The position argument is always 0 and onlyMall is
            // always false here.
            if(index + 1 == skus.size()){
                ((OrderGoodsViewHolder)holder).bindItemWithDivider(orderInfo, skus.get(index), false, 0, false);
            } else {
                ((OrderGoodsViewHolder)holder).bindItemWithDivider(orderInfo, skus.get(index), true, 0, false);
            }
        } else if(holder instanceof OrderBottomViewHolder){
            ((OrderBottomViewHolder)holder).bindBottom(orderInfo);
        } else if(holder instanceof OrderTeamViewHolder){
            ((OrderTeamViewHolder)holder).bindTeam(orderInfo);
        }
    }

}
