/*
 * Lists banner items in a RecyclerView, with one BannerItemViewHolder per entry of the supplied
 * list. It has no header or footer holders. When a holder is bound, it receives the banner, the
 * optional fromTag and the position, which it uses for click tracking.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class BannerAdapter extends BaseMultipleItemAdapter {
    /**
     * Stays null until setFromTag is called; it is passed unchanged to each bound item.
     */
    private String fromTag;

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    private List<ItemBannerInfo> banners;

    public BannerAdapter(Context context, List<ItemBannerInfo> banners) {
        super(context);
        this.banners = banners;
    }

    @Override
    public int getContentItemCount() {
        // The list is kept by reference, so its current size is reported here.
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds item views itself.
        return new BannerItemViewHolder(layoutInflater.inflate(2131559427, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (holder instanceof BannerItemViewHolder) {
            ((BannerItemViewHolder) holder).bindItem(banners.get(position), fromTag, position);
        }
    }
}
