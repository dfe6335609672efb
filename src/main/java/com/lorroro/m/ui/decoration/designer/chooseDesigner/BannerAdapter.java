/*
 * Feeds a list of banner entries to a RecyclerView. Each entry gets a holder inflated from the
 * banner item layout, and binding passes that holder the entry, the shared source string and the
 * row position. Call setSource before rows bind, or holders receive a null source.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class BannerAdapter extends BaseMultipleItemAdapter {
    private List<ItemBannerInfo> banners;
    /**
     * Passed unchanged to every row's click report; null until setSource is called.
     */
    private String source;


    public BannerAdapter(Context context, List<ItemBannerInfo> banners) {
        super(context);
        this.banners = banners;
    }

    public void setSource(String str) {
        this.source = str;
    }


    @Override
    public int getDataCount() {
        // The row count comes straight from the list, so the list must not be null.
        return banners.size();
    }


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new BannerItemViewHolder(inflater.inflate(R.layout.item_chosen_desinger_list_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerItemViewHolder) {
            ((BannerItemViewHolder) holder).bind(banners.get(position), source, position);
        }
    }
}
