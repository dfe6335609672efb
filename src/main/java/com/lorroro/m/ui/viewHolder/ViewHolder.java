package com.lorroro.m.ui.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain base of the app's list view holders that bind their views themselves (ButterKnife).
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
