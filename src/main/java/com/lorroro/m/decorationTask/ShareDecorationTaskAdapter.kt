/*
 * Adapter that lists users, each bound by a ShareDecorationTaskViewHolder. Every holder is created
 * with the same user-click listener and remove listener. No header or footer holders are created,
 * so the row count comes from userList alone.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.decorationTask.viewHolder.ShareDecorationTaskViewHolder

class ShareDecorationTaskAdapter(
        context: Context?,
        private val userList: List<HZUserInfo>,
        private val userClickListener: View.OnClickListener,
        private val removeRelativeListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Subtracting headerCount maps the adapter position to the index in userList. Holders of
        // any other type are left unbound.
        val realIndex = i - headerCount
        if (holder is ShareDecorationTaskViewHolder)
            holder.bind(userList[realIndex])
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): ShareDecorationTaskViewHolder {
        return ShareDecorationTaskViewHolder.Factory.create(parent, userClickListener, removeRelativeListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int) = null

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int) = null
}
