/*
 * Holds the nested RecyclerView that HelleRollingLatternViewHolder$$ViewBinder finds by id and
 * later clears.
 */
package com.lorroro.m.ui.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;

public class HelleRollingLatternViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    protected HelleRollingLatternViewHolder() {
        super(null);
    }
}
