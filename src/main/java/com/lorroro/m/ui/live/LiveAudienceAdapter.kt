/*
 * Shows a list of LiveChatInfo users as UserViewHolder rows that all share one click listener. The
 * header and footer creators return null, so only content rows are built. The list is kept by
 * reference, so the count and items are whatever it holds when the RecyclerView asks.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class LiveAudienceAdapter(
        context: Context,
        private val userList: List<LiveChatInfo>,
        private val userClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * The holder is cast without a check, so every holder bound here must be a UserViewHolder;
     * position indexes userList directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserViewHolder).bind(
                userList[position]
        )
    }

    override fun getContentItemCount(): Int {
        return userList.size
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder.create(parent, userClickListener)
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }
}
