/*
 * Feeds a RecyclerView a plain list of recommended designers, with no header or footer rows. Each
 * row is built by RecommendDesignersViewHolder, and all rows share one click listener passed in by
 * the caller.
 */
package com.lorroro.m.im.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;

import java.util.List;

public class RecommendDesignersAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener itemClickListener;

    private List<HZUserInfo> designers;

    public RecommendDesignersAdapter(Context mContext, List<HZUserInfo> designers, View.OnClickListener itemClickListener) {
        super(mContext);

        // With no header or footer rows, each adapter position is used directly as an index into
        // designers.
        this.headerCount = 0;
        this.footerCount = 0;

        this.designers = designers;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDataCount() {
        // Reads the size live from the caller's list, so the caller must notify the adapter after
        // changing that list.
        return designers.size();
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
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row gets the same click listener; the holder stores the designer on the row
        // view so the listener can tell rows apart.
        return RecommendDesignersViewHolder.create(parent, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecommendDesignersViewHolder) holder).bind(designers.get(position));
    }
}
