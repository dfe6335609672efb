/*
 * Provides a field-less view holder for the item_shop_show_default_ll layout. create inflates it
 * against the parent without attaching it, because RecyclerView adds the item view itself.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

public class MallDefaultLineViewHolder extends RecyclerView.ViewHolder {

    public MallDefaultLineViewHolder(View itemView) {
        super(itemView);
    }

    public static MallDefaultLineViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_show_default_ll, parent, false);
        return new MallDefaultLineViewHolder(view);
    }
}
