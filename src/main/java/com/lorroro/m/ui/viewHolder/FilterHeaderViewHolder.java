/*
 * Shows two sort tabs whose selected state is set through ViewStateHelper, starting on type "1",
 * and passes each tap on to the caller.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.mobile.utils.ViewStateHelper;

public class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView firstTab;
    public TextView secondTab;

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    public FilterHeaderViewHolder(View itemView, View.OnClickListener viewOnClickListener) {
        super(itemView);
        firstTab = itemView.findViewById(R.id.tv_1);
        secondTab = itemView.findViewById(R.id.tv_2);
        ViewStateHelper.setSortSelected(firstTab, secondTab, TYPE_ONE);
        // The selection is updated before the caller's listener runs. The tab view itself is
        // passed on, so the listener can tell the tabs apart by identity.
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewStateHelper.setSortSelected(firstTab, secondTab, TYPE_ONE);
                viewOnClickListener.onClick(firstTab);
            }
        });
        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewStateHelper.setSortSelected(firstTab, secondTab, TYPE_TWO);
                viewOnClickListener.onClick(secondTab);
            }
        });
    }

    /**
     * Sets the selected tab from a type string such as TYPE_ONE without calling the listener.
     */
    public void selectType(String searchType) {
        ViewStateHelper.setSortSelected(firstTab, secondTab, searchType);
    }
}
