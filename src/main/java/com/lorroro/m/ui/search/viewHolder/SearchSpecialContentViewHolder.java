/*
 * Holds one row's title view, info view and container layout, public so the matching ViewBinder
 * can assign and clear them.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

public class SearchSpecialContentViewHolder {
    @BindView(2131298641)
    public TextView titleTv;
    @BindView(2131297065)
    public TextView infoTv;
    @BindView(2131297074)
    public ConstraintLayout itemCL;
}
