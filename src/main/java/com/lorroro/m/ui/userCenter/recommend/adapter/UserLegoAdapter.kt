/*
 * Pages a user's content feed into a RecyclerView and diffs items with DecorationListAdapter's
 * DIFF_CALLBACK. The view type is the item's type field. Type 0 builds a NoteWaterFallViewHolder
 * wired with the three listeners given to the constructor. Every other value builds an
 * EmptyViewHolder, which is never bound.
 */
package com.lorroro.m.ui.userCenter.recommend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemEmptyBinding
import com.lorroro.m.ui.decoration.tab2.DecorationListAdapter
import com.lorroro.m.ui.decoration.tab2.EmptyViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder

class UserLegoAdapter constructor(val itemOnClickListener: View.OnClickListener,
                                  val collectClickListener: View.OnClickListener,
                                  val longClickListener: View.OnLongClickListener)
    : PagingDataAdapter<ContentInfo, RecyclerView.ViewHolder>(
    DecorationListAdapter.DIFF_CALLBACK
) {
    override fun getItemViewType(position: Int): Int {
        // getItem can return null for a position that is not loaded yet, and such a placeholder
        // falls back to type 0.
        return getItem(position)?.type ?: 0

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only waterfall holders are bound. The item passed in may be null while its page is still
        // loading.
        if (holder is NoteWaterFallViewHolder) {
            holder.bindContent(item, 0, position, false)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 0, including one this adapter does not know, gets an empty view.
        return if (viewType == 0) {
            NoteWaterFallViewHolder.create(
                parent,
                itemOnClickListener,
                collectClickListener,
                longClickListener,
                null
            )
        } else {
            val binding =
                ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(binding)
        }

    }

}
