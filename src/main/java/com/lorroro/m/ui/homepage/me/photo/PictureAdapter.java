/*
 * Binds the shared PhotoListInfo list to a RecyclerView, drawing data rows with
 * NoteWaterFallViewHolder, adding one optional footer and no header. The list is held by
 * reference, so the owning screen mutates it and calls notify. getDataCount recomputes the
 * inherited footerCount each time it is called.
 */
package com.lorroro.m.ui.homepage.me.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.List;

public class PictureAdapter extends BaseMultipleItemAdapter {

    /**
     * Same list object the caller passes in; this adapter never copies or modifies it.
     */
    private List<PhotoListInfo> pictureList;
    private View.OnClickListener collectListener;
    private boolean showBottom;
    private View.OnClickListener itemClickListener;

    public PictureAdapter(Context context, List<PhotoListInfo> pictureInfos, boolean showBotton, View.OnClickListener onItemCollocetListener, View.OnClickListener onItemClickListener) {
        super(context);
        pictureList = pictureInfos;
        collectListener = onItemCollocetListener;
        this.showBottom = showBotton;
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getDataCount() {
        // Example: with showBottom true, 0 items give footerCount 0 and 5 items give 1; with
        // showBottom false it is always 0.
        if (showBottom && pictureList.size() > 0)
            footerCount = 1;
        else
            footerCount = 0;
        return pictureList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail the instanceof check and are left unbound; for data holders,
        // position indexes pictureList directly.
        if (holder instanceof NoteWaterFallViewHolder)
            ((NoteWaterFallViewHolder) holder).bindPhoto(pictureList.get(position), position,null,-1,false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClickListener, collectListener, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }
}
