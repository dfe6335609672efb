/*
 * Feeds a list of DecorationTaskBill entries into the multi-item base adapter as data rows
 * followed by one footer row. Data rows are built with the click listener and bound by position,
 * while the footer's look depends on whether the list has any bills.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskBill
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.decorationTask.viewHolder.WikiViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorationTaskItemAdapter(
        ctx: Context,
        private val dataList: ArrayList<DecorationTaskBill>,
        private val clickListener: DecorationTaskItemFragment.ItemClickListener,
        private val showBottom: Boolean,
) : BaseMultipleItemAdapter(ctx) {

    init {
        // One footer row is declared, so onCreateFooterViewHolder is used next to the data rows
        // counted by getDataCount.
        footerCount = 1
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is WikiViewHolder -> {
                val diaryBillWiki = dataList[i]
                holder.bind(diaryBillWiki, i)
            }
            is BottomViewHolder -> {
                // With no bills the footer's views are reset; with at least one bill it switches
                // to showNormalTimeOnly.
                if (dataList.isEmpty()) {
                    holder.resetViews()
                } else {
                    holder.showNormalTimeOnly()
                }
            }
        }
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        // No header row is produced.
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, i: Int): BottomViewHolder {
        return BottomViewHolder.create(group)
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, i: Int): WikiViewHolder? {
        // A null parent yields no holder instead of throwing.
        return group?.let { WikiViewHolder.Factory.create(group, clickListener) }
    }
}
