/*
 * Adapter for a brand's photo and note grid. Content rows come from the list passed in and are
 * bound by NoteWaterFallViewHolder, with an optional footer from BottomViewHolder and no headers.
 */
package com.lorroro.m.ui.trade.mall.brandzone.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.List;

public class BrandZonePhotoAdapter extends com.lorroro.base.adapter.BaseMultipleItemAdapter {

    private List<ContentInfo> contentList;
    private View.OnClickListener browseListener;
    private View.OnClickListener collectListener;

    public BrandZonePhotoAdapter(Context context, List<ContentInfo> contentList,
                            View.OnClickListener browseListener, View.OnClickListener collectListener) {

        super(context);
        // Keeps the caller's list reference rather than a copy, so after a notify call
        // getContentItemCount and onBindViewHolder see whatever the caller has added or cleared.
        this.contentList  = contentList;
        this.collectListener = collectListener;
        this.browseListener = browseListener;
        // With both counts at 0 there are no headers, and no footer until setBottomCount is
        // called; this is why onCreateHeaderViewHolder can return null.
        headerCount = 0;
        bottomCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup viewGroup, int viewType) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        return NoteWaterFallViewHolder.create(viewGroup, browseListener, collectListener, new FromAnalysisInfo());
    }

    /**
     * @return Size of the entire data.
     */
    @Override
    public int getContentItemCount() {
        return contentList != null ? contentList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding. Content positions index contentList directly, which holds
        // only while headerCount stays 0.
        if(holder instanceof BottomViewHolder){

        }else if(holder instanceof NoteWaterFallViewHolder){
            ((NoteWaterFallViewHolder) holder).bind(contentList.get(position),-1,position, false);
        }
    }
}
