/*
 * Feeds a list of ItemBannerInfo entries into a RecyclerView through BaseMultipleItemAdapter,
 * supplying only content rows. Each content row is a BannerItemViewHolder bound with its banner,
 * its position and the optional fromPage label used for click analytics.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class BannerAdapter extends BaseMultipleItemAdapter {
    private List<ItemBannerInfo> bannerList;
    /**
     * Source-page label forwarded to every bound row for click reporting; it stays null until
     * setFromPage is called.
     */
    private String fromPage;

    public BannerAdapter(Context context, List<ItemBannerInfo> bannerList) {
        super(context);
        this.bannerList = bannerList;
    }

    public void setFromPage(String fromPage){
        this.fromPage = fromPage;
    }

    /**
     * Returns null, so this adapter supplies no header rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new BannerItemViewHolder(inflater.inflate(R.layout.item_lantern, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Content count is the banner list size, so an empty list yields no rows.
     */
    @Override
    public int getContentItemCount() {
        return bannerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position indexes bannerList directly, which lines up only because no header
        // rows are added ahead of the content.
        if (holder instanceof BannerItemViewHolder){
            ((BannerItemViewHolder)holder).bind(
                    bannerList.get(position),
                    fromPage,
                    position
            );
        }
    }

}
