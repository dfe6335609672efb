/*
 * A RecyclerView adapter over a fixed list of chat messages that binds every item through
 * ChatListViewHolder, passing the adapter's mode and avatar click listener to each bind.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class ChatListAdapter(
    context: Context,
    private val chatList: List<LiveChatInfo>,
    private val avatarClickListener: View.OnClickListener,
    private val mode: Int
) : BaseMultipleItemAdapter(context) {

    /**
     * These values are compared with mode in ChatListViewHolder.bind rather than returned as item
     * view types.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
    }

    /**
     * The view type argument is ignored, so all data rows share one holder and layout.
     */
    override fun onCreateDataViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ChatListViewHolder.create(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ChatListViewHolder).bind(chatList[position], mode, avatarClickListener)
    }

    override fun getDataCount(): Int = chatList.size

    override fun onCreateHeaderViewHolder(group: ViewGroup?, i: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, i: Int): Nothing? {
        return null
    }

    fun getAvatarClickListener(): View.OnClickListener {
        return avatarClickListener
    }

    /**
     * Returns the index of the first enter message, or -1 when the list has none.
     */
    fun indexOfEnterMessage(): Int {
        chatList.forEachIndexed { index, messageInfo ->
            if (TextUtils.equals(messageInfo.type, "enterMsg")) {
                return index
            }
        }
        return -1
    }
}
