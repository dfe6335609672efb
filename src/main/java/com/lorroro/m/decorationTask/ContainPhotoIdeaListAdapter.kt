/*
 * Shows a list of ContentInfo items as waterfall cards in a staggered grid, with a footer row from
 * BottomViewHolder that spans every column. Every card gets the same click listener, no header
 * holder is created, and onBindViewHolder picks the span and binding for each holder type.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.NewIdeaBookWaterFallViewHolder

class ContainPhotoIdeaListAdapter(
    ctx: Context,
    private val dataList: ArrayList<ContentInfo>,
    private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {

    override fun getDataCount(): Int {
        return dataList.size
    }

    /**
     * Returns null when no parent is given; otherwise it builds a card wired to the shared click
     * listener.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): NewIdeaBookWaterFallViewHolder? {
        if (parent != null) {
            return NewIdeaBookWaterFallViewHolder.create(parent, clickListener)
        }
        return null
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast requires the RecyclerView to use a StaggeredGridLayoutManager; under any other
        // layout manager it throws.
        val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (holder) {
            is NewIdeaBookWaterFallViewHolder -> {
                lp.isFullSpan = false
                // The adapter position is used unshifted as the dataList index.
                holder.bind(dataList[position], 0, position, false)
            }
            is BottomViewHolder -> {
                // The footer spans all columns, so it sits as one full-width row.
                lp.isFullSpan = true
                holder.showNormalTimeOnly()
            }
        }
    }
}
