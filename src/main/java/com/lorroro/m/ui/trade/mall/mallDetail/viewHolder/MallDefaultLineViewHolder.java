/*
 * Holder with no binding logic; create inflates R.layout.adapter_order_team in the parent's
 * context without attaching it, so the RecyclerView adds the view itself.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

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
        return new MallDefaultLineViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_order_team, parent, false));
    }
}
