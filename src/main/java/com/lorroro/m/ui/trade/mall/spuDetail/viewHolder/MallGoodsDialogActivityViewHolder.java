/*
 * Binds one activity row in a list, showing its desc text and hiding the divider above the first
 * row. The click listener is attached once, in the constructor, to the text view. Each bind stores
 * the current activity under tag_item on that same view, so the listener can tell which activity
 * was tapped.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallActivityInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

import java.util.List;

public class MallGoodsDialogActivityViewHolder extends RecyclerView.ViewHolder {
    TextView activityText;
    View lineView;

    public MallGoodsDialogActivityViewHolder(View itemView, View.OnClickListener activityClickListener) {
        super(itemView);
        lineView = itemView.findViewById(R.id.line);
        activityText = itemView.findViewById(R.id.tv_activity);
        activityText.setOnClickListener(activityClickListener);
    }

    public void bind(MallActivityInfo mallActivityInfo, int position, List<MallActivityInfo> infoList) {
        // With an empty infoList, the text and divider are left as they were, but the tag below is
        // still replaced with the given activity.
        if (infoList.size() != 0) {
            if (position == 0) {
                lineView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineView, View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            }
            activityText.setText(mallActivityInfo.desc);
        }
        activityText.setTag(R.id.tag_item, mallActivityInfo);
    }
}
