/*
 * Ignores the given view and wraps a new empty View built from its context, so the row shows
 * nothing.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RealEmptyViewHolder extends RecyclerView.ViewHolder {

    public RealEmptyViewHolder(View itemView) {
        super(new View(itemView.getContext()));
    }
}
