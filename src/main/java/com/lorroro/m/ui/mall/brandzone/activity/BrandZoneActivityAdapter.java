/*
 * Shows a list of ExperienceInfo items as rows of a RecyclerView, using the multi-item base
 * adapter for header and bottom-row bookkeeping. The list is kept by reference, so when the caller
 * changes it and then calls a notify method, the new items appear without a new adapter. Adapter
 * positions are shifted by the header count to get list indexes. The bottom row is counted only
 * while the list has items.
 */
package com.lorroro.m.ui.mall.brandzone.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ExperienceInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

/**
 * Every content row is built as an AllHouseViewHolder_3_0 that gets the shared click listener,
 * whatever view type the item reports.
 */
public class BrandZoneActivityAdapter extends BaseMultipleItemAdapter {

    private List<ExperienceInfo> experienceList;
    private FromAnalysisInfo analysisInfo;
    private View.OnClickListener clickListener;

    public BrandZoneActivityAdapter(Context context, List<ExperienceInfo> experienceList, FromAnalysisInfo analysisInfo,
                                    View.OnClickListener clickListener) {
        super(context);
        this.experienceList = experienceList;
        // Starts with one bottom row; getContentItemCount resets this to match the list each time
        // it is called.
        this.bottomCount = 1;
        this.analysisInfo = analysisInfo;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new AllHouseViewHolder_3_0(inflater.inflate(2131558801, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // content rows take their view type from the item itself
        if (viewType == 9799) {
            // Positions are offset by the header rows, so with one header, position 1 reads item
            // 0.
            return experienceList.get(position - getHeaderCount()).type;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bottom row has no data to bind, and reading the list for it would run past the last
        // item.
        if (!(holder instanceof BottomViewHolder)) {
            ExperienceInfo info = experienceList.get(position - headerCount);
            if (holder instanceof AllHouseViewHolder_3_0) {
                ((AllHouseViewHolder_3_0) holder).bind(info, false);
            }
        }
    }

    /**
     * The count also sets bottomCount as a side effect, so an empty list gives zero content rows
     * and zero bottom rows.
     */
    @Override
    public int getContentItemCount() {
        // the bottom row is only shown when there is content
        if (experienceList.size() == 0) {
            bottomCount = 0;
        } else {
            bottomCount = 1;
        }
        return experienceList.size();
    }


}
