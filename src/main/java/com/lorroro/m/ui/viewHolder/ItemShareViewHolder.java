/*
 * A full-span article row with share buttons for four platforms and a divider line. bindShareItem
 * shows or hides the divider and then calls bindShareListeners. That method builds one click
 * listener shared by all four buttons, which packs the share info, article id and analysis info
 * into a ShareInfoWithAna and passes it to ShareHelper with a platform index chosen by the clicked
 * view's id.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ShareInfoWithAna;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.logicwidget.shareWidget.ShareHelper;
import com.lorroro.mobile.utils.HhzBizUtils;

/**
 * <b>功能说明: </b>包含分享内容的列表项目
 */
public class ItemShareViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    LinearLayout wxLayout;
    LinearLayout wxCircleLayout;
    LinearLayout sinaLayout;
    LinearLayout qqLayout;
    LinearLayout shareBoardLayout;

    View lineView;

    public ItemShareViewHolder(View itemView) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        titleText = itemView.findViewById(R.id.tv_title);
        wxLayout = itemView.findViewById(R.id.lin_wx);
        wxCircleLayout = itemView.findViewById(R.id.lin_wxcircle);
        sinaLayout = itemView.findViewById(R.id.lin_sina);
        qqLayout = itemView.findViewById(R.id.lin_qq);
        shareBoardLayout = itemView.findViewById(R.id.lin_share_board);

        lineView = itemView.findViewById(R.id.view_line);
    }


    public void bindShareListeners(ApiShareInfo shareInfo, String articleId, FromAnalysisInfo fromAnalysisInfo) {
        // A single listener is built on each bind and captures that bind's arguments, so a
        // recycled row shares the article it currently shows.
        View.OnClickListener shareClickListener = (View v) -> {
            VdsAgent.lambdaOnClick(v);
            // A fresh ShareInfoWithAna is built on each click, with the context taken from the
            // clicked view, so nothing from an earlier click carries over.
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            shareInfoWithAna.context = v.getContext();
            shareInfoWithAna.type = "article";
            shareInfoWithAna.value = articleId;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = shareInfo;

            // The index passed to ShareHelper follows the branch order: 0, 1, 2 and 3 for the four
            // layouts. A view with any other id does nothing.
            if (v.getId() == R.id.lin_wx) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 0);
            } else if (v.getId() == R.id.lin_wxcircle) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 1);
            } else if (v.getId() == R.id.lin_sina) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 2);
            } else if (v.getId() == R.id.lin_qq) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 3);
            }
        };
        wxCircleLayout.setOnClickListener(shareClickListener);
        wxLayout.setOnClickListener(shareClickListener);
        sinaLayout.setOnClickListener(shareClickListener);
        qqLayout.setOnClickListener(shareClickListener);
    }

    /**
     * Only last_item == 1 hides the divider line. Any other value shows it.
     */
    public void bindShareItem(ApiShareInfo share_info, String articleId, FromAnalysisInfo fromAnalysisInfo, int last_item) {
        if(last_item ==1){
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        }
        // Listeners are set again on every bind so they always carry the current share info.
        bindShareListeners(share_info, articleId, fromAnalysisInfo);
    }
}
