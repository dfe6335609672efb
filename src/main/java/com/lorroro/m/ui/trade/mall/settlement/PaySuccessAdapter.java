/*
 * Feeds the pay success list. It has an optional header, content rows built from ContentInfo
 * items, and a bottom footer. The header exists only after setPayCallBackInfo raises headerCount
 * to 1, and the footer only while contents is non-empty, which getDataCount decides each time it
 * runs. getItemViewType maps each content item's type to a local view type,
 * createContentViewHolder builds the holder for that view type, and onBindViewHolder picks the
 * binding by the holder's class. Every content index is the adapter position minus headerCount, so
 * the header state must match the positions the list already shows.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.PayCallBackInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebBiglViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebSmallViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class PaySuccessAdapter extends BaseMultipleItemAdapter {

    List<ContentInfo> contents;
    View.OnClickListener goodsClickListener;
    View.OnClickListener headClickListener;
    View.OnClickListener orderClickListener;
    View.OnClickListener webClickListener;
    View.OnClickListener couponClickListener;
    View.OnClickListener shareClickListener;
    PayCallBackInfo payCallBackInfo;

    public PaySuccessAdapter(Context mContext, List<ContentInfo> contents, View.OnClickListener goodsClickListener,
                             View.OnClickListener headClickListener, View.OnClickListener orderClickListener,
                             View.OnClickListener couponClickListener,
                             View.OnClickListener webClickListener, View.OnClickListener shareClickListener) {
        super(mContext);
        // Starts with no header, so until setPayCallBackInfo runs, content begins at position 0.
        headerCount = 0;
        this.contents = contents;
        this.goodsClickListener = goodsClickListener;
        this.headClickListener = headClickListener;
        this.orderClickListener = orderClickListener;
        this.webClickListener = webClickListener;
        this.couponClickListener = couponClickListener;
        this.shareClickListener = shareClickListener;
    }

    /**
     * Turns on the single header that shows this info. The adapter is not notified here.
     */
    public void setPayCallBackInfo(PayCallBackInfo payCallBackInfo) {
        this.payCallBackInfo = payCallBackInfo;
        headerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return PaySuccessHeadViewHolder.create(parent, headClickListener, orderClickListener,
                couponClickListener, shareClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // View types 1 and 7 both use the small image and text layout, type 2 the large one, type
        // 0 the goods list and type 8 the line layout. Every other type, such as 50, gets the
        // default line holder.
        if (viewType == 1) {//图文小图
            return new MallWebSmallViewHolder(inflater.inflate(R.layout.item_mall_web_small, parent, false),
                    webClickListener);
        }
        if (viewType == 2) {//图文大图
            return new MallWebBiglViewHolder(inflater.inflate(R.layout.item_mall_web_bigl, parent, false),
                    webClickListener);
        }
        if (viewType == 7) {//图文小图
            return new MallWebSmallViewHolder(inflater.inflate(R.layout.item_mall_web_small, parent, false),
                    webClickListener);
        }
        if (viewType == 0) {
            return new MallGoodsListViewHolder(inflater.inflate(R.layout.item_mall_goods_list, parent, false), 0,
                    goodsClickListener, null);
        }
        if (viewType == 8) {
            return new MallGoodsDetailAdapter.LineViewHolder(
                    inflater.inflate(R.layout.item_mall_goods_detail_line, parent, false));
        }
        return MallDefaultLineViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only when the base type is 9799 is the row looked up in contents and given a local type.
        if (type == 9799) {
            // Maps item types to view types as follows: 1007 becomes 0, 1008 becomes 2 or 1, 1028
            // becomes 7 and 8 stays 8. Any other item type becomes 50. For example, a 1008 item
            // with is_large_special 0 returns 1 and gets a MallWebSmallViewHolder.
            if (contents.get(position - headerCount).type == 1007) {
                return 0;
            } else if (contents.get(position - headerCount).type == 1008) {
                // Type 1008 items are expected to have special_info set, because it is read here
                // without a check.
                if (contents.get(position - headerCount).special_info.is_large_special == 1) {
                    //图文大图
                    return 2;
                }
                return 1;
            } else if (contents.get(position - headerCount).type == 1028) {
                return 7;
            } else if (contents.get(position - headerCount).type == 8) {
                return 8;
            }
            return 50;
        }
        // Header, footer and other base types pass through as the base adapter reports them.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header binds the stored pay info and content holders use contents at position minus
        // headerCount. The footer shows a fixed end-of-list text, and the default line holder is
        // not bound.
        if (holder instanceof PaySuccessHeadViewHolder) {
            ((PaySuccessHeadViewHolder) holder).bindPayInfo(payCallBackInfo);
        } else if (holder instanceof MallGoodsListViewHolder) {
            ((MallGoodsListViewHolder) holder).bind(contents.get(position - headerCount).wiki_info, position - headerCount);
        } else if (holder instanceof MallWebSmallViewHolder) {
            ((MallWebSmallViewHolder) holder).bind(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof MallWebBiglViewHolder) {
            ((MallWebBiglViewHolder) holder).bind(contents.get(position - headerCount));
        } else if (holder instanceof MallGoodsDetailAdapter.LineViewHolder) {
            ((MallGoodsDetailAdapter.LineViewHolder) holder).bind();
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bind("已经到底了~");
        }
    }

    @Override
    public int getDataCount() {
        // Computing the count also sets footerCount. For example, three items add one footer row,
        // while an empty list shows no footer.
        if (contents.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return contents.size();
    }
}
