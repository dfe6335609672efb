/*
 * Holds the bottom row of a designer list, with a normal-time label and a change label whose
 * clicks go to one caller-supplied listener. Each constructor looks up both views before wiring
 * listeners, and the three-argument form can make the row span every column of a staggered grid.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class DesignerBottomViewHolder extends RecyclerView.ViewHolder {
    public TextView normalTimeText;
    public TextView changeText;

    public DesignerBottomViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        initView(itemView);
        normalTimeText.setOnClickListener(listener);
        changeText.setOnClickListener(listener);
    }

    private void initView(View itemView) {
        normalTimeText = itemView.findViewById(R.id.normalTime);
        changeText = itemView.findViewById(R.id.tvChange);
    }

    public void setNormalTimeVisible(boolean isover) {
        if (isover) {
            normalTimeText.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the same value, so the two
            // calls stay paired in both branches.
            VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden label gives up its space in the row.
            normalTimeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        }
    }

    public DesignerBottomViewHolder(View itemView, View.OnClickListener listener, boolean fullSpan) {
        super(itemView);
        initView(itemView);
        if (fullSpan) {
            // Full span needs StaggeredGridLayoutManager params, so fresh MATCH_PARENT by
            // WRAP_CONTENT params replace whatever the inflated view had.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        }
        normalTimeText.setOnClickListener(listener);
    }
}
