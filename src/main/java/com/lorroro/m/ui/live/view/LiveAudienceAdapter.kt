/*
 * Feeds a list of LiveChatInfo entries into a RecyclerView through BaseMultipleItemAdapter, with
 * no header or footer holders. Each row is a UserViewHolder bound to its entry and to one shared
 * click listener. The adapter keeps the caller's list itself, so the count follows that list.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

/**
 * 观众列表适配器
 */
class LiveAudienceAdapter(
    context: Context,
    private val userList: List<LiveChatInfo>,
    private val userClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    override fun getDataCount(): Int {
        return userList.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    /**
     * The unchecked cast relies on every data holder coming from onCreateDataViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserViewHolder).bind(userList[position], userClickListener)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder.createViewHolder(parent)
    }
}
