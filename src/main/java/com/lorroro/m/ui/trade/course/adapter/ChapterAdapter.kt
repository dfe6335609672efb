/*
 * Shows a list of chapters, binding each row with its position, the selected position and the
 * owner value, and passes item clicks to a listener after throttling them. Selection is kept as a
 * single index, where -1 means nothing is selected. setSelectedPosition refreshes only the rows
 * whose highlight changes, while setOwner redraws every row.
 */
package com.lorroro.m.ui.trade.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.Chapter
import com.lorroro.m.R
import com.lorroro.m.ui.trade.course.viewholder.ChapterViewHolder
import com.jakewharton.rxbinding3.view.clicks

import java.util.concurrent.TimeUnit

class ChapterAdapter(val dataList: ArrayList<Chapter>, private var owner: Int?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is selected yet, so the first selection refreshes only the new row.
     */
    private var selectedPosition = -1

    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterViewHolder) {
            holder.bind(dataList[position], position, selectedPosition, owner)
            // throttleFirst lets the first click through and drops any further clicks for 3
            // seconds. The listener is read when the click happens, so a listener set after
            // binding still receives it.
            holder.itemView.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_layout, parent, false)
        return ChapterViewHolder(inflate)
    }

    fun getOwner(): Int? {
        return owner
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setSelectedPosition(position: Int) {
        // For example, moving from 2 to 5 refreshes rows 2 and 5, selecting 5 again refreshes
        // nothing, and moving from -1 refreshes only row 5.
        when (selectedPosition) {
            -1 -> this@ChapterAdapter.notifyItemChanged(position)
            position -> {
            }
            else -> {
                this@ChapterAdapter.notifyItemChanged(selectedPosition)
                this@ChapterAdapter.notifyItemChanged(position)
            }
        }
        selectedPosition = position
    }

    fun setOwner(owner: Int?) {
        // Rebinding happens on a later layout pass, so the rows still see the owner assigned on
        // the next line.
        notifyDataSetChanged()
        this.owner = owner
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener (mOnItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = mOnItemClickListener
    }
}
