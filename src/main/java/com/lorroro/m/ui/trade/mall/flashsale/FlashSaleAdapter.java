/*
 * Supplies a RecyclerView list of flash sale goods followed by exactly one footer row. Each goods
 * row binds its entry, its index in goodsList and the shared selectedIndex. The footer is a banner
 * row when banner info was given, and a plain bottom row otherwise. Row types and the header and
 * footer counts come from the base adapter, and positions are shifted by headerCount before
 * indexing goodsList.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class FlashSaleAdapter extends BaseMultipleItemAdapter {
    private List<MallGoodsInfo> goodsList;
    private FromAnalysisInfo fromAnalysisInfo;
    private ItemBannerInfo bannerInfo;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener bannerClickListener;
    /**
     * Starts at 1 and is handed unchanged to every goods row when it binds.
     */
    private int selectedIndex = 1;

    FlashSaleAdapter(Context context,
                     List<MallGoodsInfo> goodsList,
                     FromAnalysisInfo fromAnalysisInfo,
                     ItemBannerInfo bannerInfo,
                     View.OnClickListener itemClickListener,
                     View.OnClickListener bannerClickListener) {
        super(context);
        // Reserves one trailing row for the banner or bottom footer.
        footerCount = 1;
        this.goodsList = goodsList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.bannerInfo = bannerInfo;
        this.itemClickListener = itemClickListener;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // bannerInfo is fixed at construction, so every footer this adapter creates is the same
        // kind.
        if (bannerInfo != null) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_topic_banner, parent, false), bannerClickListener);
        }
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new FlashSaleViewHolder(inflater.inflate(R.layout.item_flash_sale, parent, false), itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Reads the caller's list directly rather than a copy, so the count follows changes the
        // caller makes to it.
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FlashSaleViewHolder) {
            // With headerCount 0, position 3 binds goodsList index 3. With one header, position 3
            // binds index 2.
            int offset = position - headerCount;
            ((FlashSaleViewHolder) holder).bindData(goodsList.get(offset), offset, selectedIndex);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showNormalTime();
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindWithPadding(bannerInfo,
                    DisplayUtils.dip2px(holder.itemView.getContext(), 20.0F));
        }
    }

    /**
     * Only stores the value, so already-bound rows show it once they are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
