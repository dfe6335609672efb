/*
 * Section title row: bind shows the group_name text when it is given a BadgeList and otherwise
 * shows the llTitle layout instead, keeping exactly one of the two visible.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BadgeList;
import com.lorroro.m.R;

public class BadgeListTitleViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    View titleLayout;

    public BadgeListTitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        titleLayout = itemView.findViewById(R.id.llTitle);

    }
    public static BadgeListTitleViewHolder create(ViewGroup viewGroup){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_list_title, viewGroup, false);
        return new BadgeListTitleViewHolder(view);
    }

    /**
     * instanceof is false for null, so null and any other non-BadgeList object both take the
     * layout branch.
     */
    public void bind(Object objData) {
        if(objData instanceof BadgeList){
            titleLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(((BadgeList)objData).group_name);
        }else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
    }
}
