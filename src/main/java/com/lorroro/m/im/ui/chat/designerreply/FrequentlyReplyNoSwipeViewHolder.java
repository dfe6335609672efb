/*
 * Holds one reply row without swipe-to-delete, showing the title and content. It passes the
 * clicked row's reply to a shared click listener through the tag_item tag. hide collapses the row
 * and bindInfo makes it visible again, so a hidden, recycled holder reappears when bound.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FrequentlyReplyInfo;
import com.lorroro.m.R;

public class FrequentlyReplyNoSwipeViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView descView;
    View rootView;

    public FrequentlyReplyNoSwipeViewHolder(View itemView, View.OnClickListener onChooseReplyListener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvName);
        descView = itemView.findViewById(R.id.tvDesc);
        rootView = itemView.findViewById(R.id.llRoot);
        itemView.setOnClickListener(onChooseReplyListener);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void bindInfo(FrequentlyReplyInfo frequentlyReplyInfo) {

        rootView.setVisibility(View.VISIBLE);

        // A null or empty title hides the title view, so only the content shows.
        if (TextUtils.isEmpty(frequentlyReplyInfo.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(frequentlyReplyInfo.title);
        descView.setText(frequentlyReplyInfo.content);
        // The tag goes on itemView, the view that carries the click listener, so the listener can
        // read the reply from the view it receives.
        itemView.setTag(R.id.tag_item, frequentlyReplyInfo);
    }
}
