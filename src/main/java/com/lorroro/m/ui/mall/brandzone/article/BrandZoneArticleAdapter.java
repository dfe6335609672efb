/*
 * Adapts a list of DiscoveryInfo items into a RecyclerView with one trailing bottom row and no
 * header holder, and builds each item row as an AllHouseViewHolder_3_0 that carries the given
 * FromAnalysisInfo. The list is held by reference, so the owner changes it and then calls the
 * notify methods. getContentItemCount works out bottomCount again from the list size each time it
 * is called.
 */
package com.lorroro.m.ui.mall.brandzone.article;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class BrandZoneArticleAdapter extends BaseMultipleItemAdapter{

    /**
     * Assigned directly in the constructor, so changes the owner makes to this list show up after
     * a notify call.
     */
    private List<DiscoveryInfo> items;

    private FromAnalysisInfo fromAnalysisInfo;

    public BrandZoneArticleAdapter(Context context, List<DiscoveryInfo> items, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.items = items;
        // Starts with one bottom row; getContentItemCount sets it to 0 while the list is empty.
        bottomCount = 1;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }
    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup viewGroup, int i) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder createHouseViewHolder(ViewGroup viewGroup, int i) {
        return new AllHouseViewHolder_3_0(inflater.inflate(R.layout.vh_new_all_house_3_0, viewGroup, false), fromAnalysisInfo);

    }

    /**
     * When the base class reports 9799 for a position, the item's own type field is used as the
     * view type. The header count is subtracted first to get the index into items. Other types
     * pass through unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        if (super.getItemViewType(position) == 9799) {
            return items.get(position - getHeaderViewCount()).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BottomViewHolder)) {

            // Header rows are removed from the index before the lookup. Only
            // AllHouseViewHolder_3_0 holders receive data, and both flags are passed as true.
            DiscoveryInfo discoveryInfo = items.get(position - headerCount);
            if (holder instanceof AllHouseViewHolder_3_0) {
                ((AllHouseViewHolder_3_0)holder).bindData(discoveryInfo, true, true);
            }
        }
    }
    @Override
    public int getContentItemCount() {
        // The bottom view is only shown when there is content
        if(items.size() == 0){
            bottomCount = 0;
        }else {
            bottomCount = 1;
        }
        return items.size();
    }
}
