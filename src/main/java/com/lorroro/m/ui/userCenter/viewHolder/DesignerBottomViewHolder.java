/*
 * Holds a row with two clickable TextViews. Both constructors bind the views with ButterKnife
 * before touching them. The two-argument form wires the listener to both normalTime and tvChange.
 * The three-argument form wires only normalTime and can make the row span every column of a
 * staggered grid, and setNormalTimeVisible toggles normalTime between shown and gone.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class DesignerBottomViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.normalTime)
    public TextView normalTime;

    @BindView(R.id.tvChange)
    public TextView tvChange;

    public DesignerBottomViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        normalTime.setOnClickListener(listener);
        tvChange.setOnClickListener(listener);
    }

    public void setNormalTimeVisible(boolean visible) {
        if (visible) {
            // Each visibility change is repeated to VdsAgent with the same value right after it is
            // set on the view.
            normalTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(normalTime, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no layout space.
            normalTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(normalTime, View.GONE);
        }
    }


    public DesignerBottomViewHolder(View itemView, View.OnClickListener listener, boolean isFullSpan) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Full span only takes effect when the parent uses a StaggeredGridLayoutManager. The new
        // params, with match-parent width and wrap-content height, replace the ones the view was
        // inflated with.
        if (isFullSpan) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        }
        // Only normalTime gets the listener in this form; tvChange stays without one.
        normalTime.setOnClickListener(listener);
    }
}
