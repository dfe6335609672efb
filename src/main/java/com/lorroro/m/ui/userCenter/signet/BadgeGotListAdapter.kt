/*
 * Feeds a list of Badge items to a RecyclerView through a base adapter that separates header,
 * content and footer rows. Only content rows exist here, because both the header and footer
 * factories return null. Every row is a BadegeViewHolder that shares one click listener, and
 * binding passes it the badge and its position.
 */
package com.lorroro.m.ui.userCenter.signet

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.Badge
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.userCenter.signet.viewHolder.BadegeViewHolder

/**
 * info keeps the list it is given by reference, so changes the caller makes to that list appear
 * after a notify call.
 */
class BadgeGotListAdapter(context: Context, var info: List<Badge>, val openBadegeClickListener: View.OnClickListener): BaseMultipleItemAdapter(context) {

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BadegeViewHolder.create(parent, openBadegeClickListener)
    }

    override fun getContentItemCount(): Int {
        return info.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are left unbound.
        if (holder is BadegeViewHolder)
        {
            holder.bindStatus(info[position], position)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

}
