/*
 * Supplies store rows linked to a note to a RecyclerView through BaseMultipleItemAdapter. The rows
 * are content items only: each is a NoteMentionedStoreViewHolder built with the one click
 * listener. Their count and data come from the stores list given at construction. The header and
 * footer factories return null.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.StoreInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.NoteMentionedStoreViewHolder;

import java.util.List;

/**
 * 和笔记有关连的店铺
 */
public class StoreBelongNoteAdapter extends BaseMultipleItemAdapter {

    View.OnClickListener itemClickListener;
    String keyword;
    List<StoreInfo> stores;

    public StoreBelongNoteAdapter(Context context, List<StoreInfo> stores, String keyword,
                                  View.OnClickListener itemClickListener) {
        super(context);
        // Kept by reference, so getStores returns the caller's own list; it must be non-null
        // because getContentItemCount calls size on it.
        this.stores = stores;
        this.itemClickListener = itemClickListener;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return NoteMentionedStoreViewHolder.create(parent, this.itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds only store rows, using the adapter position directly as the index into stores.
        if (holder instanceof NoteMentionedStoreViewHolder) {
            ((NoteMentionedStoreViewHolder) holder).bind(stores.get(position), position);
        }
    }

    public List<StoreInfo> getStores() {
        return stores;
    }
}
