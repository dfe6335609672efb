/*
 * Shows the items of several chest groups as one flat RecyclerView list with no header or footer
 * rows. setChestInfo must run before binding, because it gives each group its start offset and
 * sums the item count. onBindViewHolder then walks the groups to map a flat position back to a
 * group and an index inside it.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChestInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class ChestAdapter(context: Context, private val clickListener: View.OnClickListener, private val cardStyle: Int) : BaseMultipleItemAdapter(context) {
    private var chestInfo: LiveChestInfo? = null
    private var totalCount = 0

    // Each chest group records where its items start in the flat list
    fun setChestInfo(chestInfo: LiveChestInfo?) {
        this.chestInfo = chestInfo
        // Example: groups of 3 and 2 items get start offsets 0 and 3, and totalCount becomes 5. A
        // null info or group list leaves totalCount at 0.
        totalCount = 0
        chestInfo?.chest_list?.forEach {
            it.startIndex = totalCount
            totalCount = it.startIndex + it.list.size
        }

        notifyDataSetChanged()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): ChestCardViewHolder {
        return ChestCardViewHolder.create(parent, clickListener, cardStyle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChestCardViewHolder) {
            var i = 0
            do {
                val item = chestInfo?.chest_list?.get(i)
                val startIndex = item?.startIndex ?: -1
                // Position 4 in that example falls outside the first group (0 to 2) and lands in
                // the second group as index 1, which bind receives.
                if (startIndex >= 0 && position >= startIndex && position < startIndex + (item?.list?.size ?: 0)) {
                    val chestItem = item?.list?.get(position - startIndex) ?: return
                    holder.bind(chestItem, position - startIndex)
                    return
                }
                i++
            } while (i < (chestInfo?.chest_list?.size ?: 0))
        }
    }

    override fun getContentItemCount(): Int {
        return totalCount
    }
}
