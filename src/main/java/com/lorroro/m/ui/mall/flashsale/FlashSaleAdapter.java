/*
 * Feeds a RecyclerView with one row per MallGoodsInfo in the goods list, plus the header rows that
 * the BaseMultipleItemAdapter base class places before them. The header is a BannerViewHolder when
 * banner data was supplied and a BottomViewHolder otherwise. Goods rows are FlashSaleViewHolder
 * instances that share one click listener. The saleStatus field is passed to every goods row as it
 * binds, and setSaleStatus does not notify the adapter, so a new status only shows in rows bound
 * after the change.
 */
package com.lorroro.m.ui.mall.flashsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class FlashSaleAdapter extends BaseMultipleItemAdapter {
    private List<MallGoodsInfo> goodsList;
    private FromAnalysisInfo analysisInfo;
    private ItemBannerInfo bannerInfo;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener bannerClickListener;
    /**
     * Defaults to 1, which bindGoods treats like any non-zero status: it shows the buy or sold-out
     * state rather than the subscribe toggle used for 0.
     */
    private int saleStatus = 1;

    /**
     * The list is held by reference, so changes made to it elsewhere show up here once the adapter
     * is refreshed.
     */
    FlashSaleAdapter(Context context, List<MallGoodsInfo> goodsList,FromAnalysisInfo analysisInfo, ItemBannerInfo bannerInfo,View.OnClickListener itemClickListener,View.OnClickListener bannerClickListener
    ) {
        super(context);
        this.viewMode = 1;
        this.goodsList = goodsList;
        this.analysisInfo = analysisInfo;
        this.bannerInfo = bannerInfo;
        this.itemClickListener = itemClickListener;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public int getContentItemCount() {
        // Counts only goods; the base class adds the header rows on top of this count.
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate( 2131559375, parent, false);
        return new FlashSaleViewHolder(view,itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // A null bannerInfo falls back to the bottom holder, so the header slot is always given a
        // holder.
        if (bannerInfo != null) {
            View v = ViewInflater.inflate( 2131559636, parent, false);
            return new BannerViewHolder(v, bannerClickListener);
        } else {
            return BottomViewHolder.create(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setSaleStatus(int saleStatus){
        this.saleStatus = saleStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FlashSaleViewHolder) {
            FlashSaleViewHolder recommendViewHolder = (FlashSaleViewHolder) holder;
            // Adapter positions include the header rows, so headerCount is subtracted to index
            // goodsList; e.g. with one header, adapter position 3 maps to goods index 2, which is
            // also passed on as the row's position tag.
            recommendViewHolder.bindGoods(goodsList.get(position - headerCount),position - headerCount,saleStatus);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bind();
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(bannerInfo, DensityUtil.dp2px(holder.itemView.getContext(), 20.0f));
        }
    }
}
