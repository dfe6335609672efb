/*
 * A RecyclerView view holder subclass whose only member is a protected no-argument constructor.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import androidx.recyclerview.widget.RecyclerView;

public class AddFrequentlyReplyViewHolder extends RecyclerView.ViewHolder {

    protected AddFrequentlyReplyViewHolder(){
        super(null);
    }
}
