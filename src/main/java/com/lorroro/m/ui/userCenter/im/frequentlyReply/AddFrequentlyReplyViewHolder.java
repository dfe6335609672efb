/*
 * Declares a view holder type whose only constructor is protected and passes no item view to its
 * parent.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import androidx.recyclerview.widget.RecyclerView;

public class AddFrequentlyReplyViewHolder extends RecyclerView.ViewHolder {

    protected AddFrequentlyReplyViewHolder() {
        super(null);
    }
}
