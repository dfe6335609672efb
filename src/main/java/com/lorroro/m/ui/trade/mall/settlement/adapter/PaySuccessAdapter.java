/*
 * Shows the payment-result page: a head row built from PayCallBackInfo, then content rows of
 * goods, small and large web items and lines, then a bottom row marking the end. The head appears
 * only after setPayCallBackInfo sets headerCount to 1. The bottom row appears whenever contents is
 * non-empty. getItemViewType maps each ContentInfo.type to a TYPE_ constant,
 * onCreateContentViewHolder builds the matching holder, and onBindViewHolder picks what to bind
 * from the holder's class.
 */
package com.lorroro.m.ui.trade.mall.settlement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.PayCallBackInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallGoodsLineBinding;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebBiglViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebSmallViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.PaySuccessHeadViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class PaySuccessAdapter extends BaseMultipleItemAdapter {
    /**
     * These are the view types for content rows, returned by getItemViewType and read back in
     * onCreateContentViewHolder. TYPE_WEB_SMALL and TYPE_WEB_SMALL_EXTRA share one holder class.
     */
    public final static int TYPE_GOODS = 0;
    public final static int TYPE_WEB_SMALL = 1;
    public final static int TYPE_WEB_BIG = 2;
    public final static int TYPE_WEB_SMALL_EXTRA = 7;
    public final static int TYPE_LINE = 8;
    public final static int TYPE_DEFAULT = 50;
    PayCallBackInfo payCallBackInfo;

    List<ContentInfo> contents;
    View.OnClickListener goodsClickListener;
    View.OnClickListener headClickListener1;
    View.OnClickListener headClickListener2;
    View.OnClickListener webClickListener;
    View.OnClickListener headClickListener3;
    View.OnClickListener headClickListener4;

    /**
     * The web listener sits between the third and fourth head listeners in the argument order,
     * while the head holder receives the four head listeners in order 1 to 4.
     */
    public PaySuccessAdapter(Context context, List<ContentInfo> contents, View.OnClickListener goodsClickListener, View.OnClickListener headClickListener1, View.OnClickListener headClickListener2, View.OnClickListener headClickListener3, View.OnClickListener webClickListener,View.OnClickListener headClickListener4) {
        super(context);
        // Starts without a head row, so the first content item sits at position 0 until pay data
        // arrives.
        headerCount = 0;
        this.contents = contents;
        this.goodsClickListener = goodsClickListener;
        this.headClickListener1 = headClickListener1;
        this.headClickListener2 = headClickListener2;
        this.webClickListener = webClickListener;
        this.headClickListener3 = headClickListener3;
        this.headClickListener4 = headClickListener4;
    }

    public void setPayCallBackInfo(PayCallBackInfo payCallBackInfo) {
        this.payCallBackInfo = payCallBackInfo;
        // Setting the pay data also turns on the head row, which shifts every content position
        // down by one.
        this.headerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return BottomViewHolder.create(viewGroup);
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_WEB_SMALL || viewType == TYPE_WEB_SMALL_EXTRA) {
            return new MallWebSmallViewHolder(inflater.inflate(R.layout.adapter_mall_web_small, viewGroup, false), webClickListener);
        } else if (viewType == TYPE_WEB_BIG) {
            return new MallWebBiglViewHolder(inflater.inflate(R.layout.adapter_mall_web_big, viewGroup, false), webClickListener);
        } else if (viewType == TYPE_GOODS) {
            return new MallGoodsListViewHolder(inflater.inflate(R.layout.adapter_mall_goods_goods, viewGroup, false), 0, goodsClickListener, null);
        } else if (viewType == TYPE_LINE) {
            return new MallGoodsDetailAdapter.LineViewHolder(AdapterMallGoodsLineBinding.inflate(inflater, viewGroup, false));
        } else {
            // Any type not matched above, including TYPE_DEFAULT, gets a default line holder, and
            // onBindViewHolder has no branch that binds it.
            return MallDefaultLineViewHolder.create(viewGroup);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return PaySuccessHeadViewHolder.create(viewGroup, headClickListener1, headClickListener2, headClickListener3, headClickListener4);
    }

    @Override
    public int getContentItemCount() {
        // The footer exists only when there is content, so an empty list shows neither content
        // rows nor the bottom row.
        footerCount = contents.size() > 0 ? 1 : 0;
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 is the base adapter's view type for content items
        if (super.getItemViewType(position) == 9799) {
            // Type 1007 maps to goods, 1008 to a large or small web row, 1028 to the extra small
            // web row and 8 to a line; anything else becomes TYPE_DEFAULT. For example, with a
            // head row present, position 1 holding a 1008 item whose is_large_special is 0 returns
            // TYPE_WEB_SMALL.
            if (contents.get(position - headerCount).type == 1007) {
                return TYPE_GOODS;
            } else if (contents.get(position - headerCount).type == 1008) {
                // A 1008 item must carry special_info, because it is read here without a null
                // check.
                if (contents.get(position - headerCount).special_info.is_large_special == 1) {
                    return TYPE_WEB_BIG;
                } else {
                    return TYPE_WEB_SMALL;
                }
            } else if (contents.get(position - headerCount).type == 1028) {
                return TYPE_WEB_SMALL_EXTRA;
            } else if (contents.get(position - headerCount).type == 8) {
                return TYPE_LINE;
            } else {
                return TYPE_DEFAULT;
            }
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content binds subtract headerCount to reach the index in contents, and goods rows pass
        // only the item's wiki_info. The bottom row shows a fixed end-of-list text.
        if (holder instanceof PaySuccessHeadViewHolder) {
            ((PaySuccessHeadViewHolder) holder).bindPayInfo(payCallBackInfo);
        } else if (holder instanceof MallGoodsListViewHolder) {
            ((MallGoodsListViewHolder) holder).bindData(contents.get(position - headerCount).wiki_info, position - headerCount);
        } else if (holder instanceof MallWebSmallViewHolder) {
            ((MallWebSmallViewHolder) holder).bindSpecialOrBanner(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof MallWebBiglViewHolder) {
            ((MallWebBiglViewHolder) holder).bindSpecial(contents.get(position - headerCount));
        } else if (holder instanceof MallGoodsDetailAdapter.LineViewHolder) {
            ((MallGoodsDetailAdapter.LineViewHolder) holder).showDefaultLine();
        }else if (holder instanceof BottomViewHolder){
            ((BottomViewHolder) holder).showText("已经到底了~");
        }

    }

}
