/*
 * Builds the same card as its parent, but the caller's listener replaces the parent's default
 * click handling because it is set after super returns.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import com.entity.FromAnalysisInfo;

public class AllHouseViewHolder_3_23 extends AllHouseViewHolder_3_0 {

    public AllHouseViewHolder_3_23(View itemView, FromAnalysisInfo fromAnalysisInfo,boolean bindDesignerMode, String uid, String requestId, View.OnClickListener clickListener) {
        super(itemView, fromAnalysisInfo, bindDesignerMode, uid, requestId);
        itemView.setOnClickListener(clickListener);
    }
}
