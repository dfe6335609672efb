/*
 * Flattens the items of every chest in a LiveChestInfo into one RecyclerView list, and each
 * position is bound by a ChestCardViewHolder. setChestInfo records where each chest starts and the
 * total count. onBindViewHolder maps a position back to its chest and to the index within that
 * chest.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.LiveChestInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class ChestAdapter(context: Context,
                   private val clickListener: View.OnClickListener,
                   private val style: Int) : BaseMultipleItemAdapter(context) {

    private var chestInfo: LiveChestInfo? = null
    private var itemCount: Int = 0

    /**
     * Writes startIndex into each chest as a running total. For example, chests of 3 and 2 items
     * get starts 0 and 3, and itemCount becomes 5. A null info or chest_list leaves the count at
     * 0.
     */
    fun setChestInfo(chestInfo: LiveChestInfo?) {
        this.chestInfo = chestInfo
        itemCount = 0
        chestInfo?.let {
            val itemIter = it.chest_list?.iterator()
            itemIter?.forEach { chest ->
                chest.startIndex = itemCount
                itemCount += chest.list.size
            }
        }
        notifyDataSetChanged()
    }

    override fun getDataCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChestCardViewHolder -> {
                // Find the chest whose range of positions contains this position
                var i = 0
                do {
                    val chestItem = chestInfo?.chest_list?.get(i)
                    val chestPosition = chestItem?.startIndex ?: -1
                    val chestLast = chestPosition + (chestItem?.list?.size ?: 0)
                    // This is a linear scan. Position 4 falls in the second chest (3 until 5), so
                    // that chest's item 1 is bound, and the holder receives the index within the
                    // chest.
                    if (chestPosition in 0..position && position < chestLast) {
                        chestItem?.list?.get(position - chestPosition)?.let {
                            holder.bind(it, position - chestPosition)
                        }
                        break
                    }
                    i++
                } while (i < (chestInfo?.chest_list?.size ?: 0))
            }
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): ChestCardViewHolder {
        return ChestCardViewHolder.create(parent, clickListener, style)
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

}
