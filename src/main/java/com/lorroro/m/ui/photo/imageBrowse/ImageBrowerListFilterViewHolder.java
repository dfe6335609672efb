/*
 * Holds the list_space, list_style and list_user BetterRecyclerView fields, which
 * ImageBrowerListFilterViewHolder$$ViewBinder fills. The protected constructor passes a null item
 * view to RecyclerView.ViewHolder.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ImageBrowerListFilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.list_space)
    BetterRecyclerView listSpace;
    @BindView(R.id.list_style)
    BetterRecyclerView listStyle;
    @BindView(R.id.list_user)
    BetterRecyclerView listUser;

    protected ImageBrowerListFilterViewHolder() {
        super(null);
    }
}
