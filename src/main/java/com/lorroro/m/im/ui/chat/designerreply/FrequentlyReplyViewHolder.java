/*
 * Holds one swipeable reply row. Tapping the content reports a choice, and tapping the revealed
 * delete control closes the swipe and reports a delete. bindInfo gives both click targets the same
 * FrequentlyReplyInfo under tag_item, which is how each listener learns which reply was hit.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.FrequentlyReplyInfo;
import com.lorroro.m.R;

public class FrequentlyReplyViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView descView;
    View deleteView;
    View rootView;
    SwipeLayout swipeLayout;

    public FrequentlyReplyViewHolder(View itemView, View.OnClickListener onChooseReplyListener, View.OnClickListener onDeleteListener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvName);
        descView = itemView.findViewById(R.id.tvDesc);
        deleteView = itemView.findViewById(R.id.ivDelete);
        rootView = itemView.findViewById(R.id.flRoot);
        swipeLayout = itemView.findViewById(R.id.swipeSpace);

        rootView.setOnClickListener(onChooseReplyListener);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the swipe with animation before delegating, so the row does not stay open
                // after the delete. v is the delete view, which carries the tag.
                swipeLayout.close(true);
                onDeleteListener.onClick(v);
            }
        });
    }

    public void bindInfo(FrequentlyReplyInfo frequentlyReplyInfo) {
        // A null or empty title hides the title view, leaving only the content.
        if (TextUtils.isEmpty(frequentlyReplyInfo.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(frequentlyReplyInfo.title);
        descView.setText(frequentlyReplyInfo.content);
        rootView.setTag(R.id.tag_item, frequentlyReplyInfo);
        // The delete view needs its own tag because the delete listener receives this view, not
        // rootView.
        deleteView.setTag(R.id.tag_item,frequentlyReplyInfo);
    }
}
