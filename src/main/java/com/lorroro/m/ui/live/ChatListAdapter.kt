/*
 * Feeds a list of live chat messages to a RecyclerView through the multi-item base adapter,
 * creating one kind of row and no header or footer rows. The list is held by reference, so changes
 * made to it elsewhere show once the adapter is notified.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class ChatListAdapter(
    ctx: Context,
    private val chatList: List<LiveChatInfo>,
    private val avatarClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatListViewHolder.create(parent, avatarClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatListViewHolder).bind(chatList[position])
    }

    override fun getContentItemCount(): Int {
        return chatList.size
    }

    /**
     * Returns the index of the first message whose type is enterMsg, or -1 when there is none,
     * including on an empty list.
     */
    fun findEnterMsgIndex(): Int {
        for ((index, item) in chatList.withIndex()) {
            if (TextUtils.equals(item.type, "enterMsg")) {
                return index
            }
        }
        return -1
    }
}
