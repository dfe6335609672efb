/*
 * Adapter for the horizontal live strip. The view type is each item's live_status, so 1 builds a
 * LivingItemViewHolder and every other value a LookBackItemViewHolder; binding then dispatches on
 * the holder's class.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedLiveInfo

/**
 * dataList is the list LivingViewHolder fills and clears, so each change must be followed by a
 * notify call from that side.
 */
class LivingAdapter(
    private val dataList: List<FeedLiveInfo>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].live_status
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is LivingItemViewHolder -> holder.bindData(dataList[position])
            is LookBackItemViewHolder -> holder.bindData(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        1 -> LivingItemViewHolder.create(parent, clickListener)
        else -> LookBackItemViewHolder.create(parent, clickListener)
    }
}
