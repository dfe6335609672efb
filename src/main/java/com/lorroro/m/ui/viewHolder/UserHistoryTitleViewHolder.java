package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.R;

public class UserHistoryTitleViewHolder extends RecyclerView.ViewHolder{

    TextView titleView;
    View lineView;

    public UserHistoryTitleViewHolder(View itemView) {
        super(itemView);
        // The title id comes from the base R and the line id from com.lorroro.m.R. Both must exist in
        // the inflated layout.
        this.titleView = itemView.findViewById(R.id.tvTitle);
        this.lineView = itemView.findViewById(com.lorroro.m.R.id.vLine);
    }

    public void bindTitle(String title,boolean showLine) {
        // Example: "Today" shows as "- Today -".
        titleView.setText("- "+title+" -");
        // Both branches set visibility so a recycled holder does not keep the previous line state.
        if(showLine){
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
        }
    }
}
