/*
 * Lists month groups of photos as AlbumViewHolder rows, with one footer row after them built by
 * Tab5HomeViewHolder. The footer exists only while the list holds at least one group.
 */
package com.lorroro.m.ui.userCenter.personal

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.entity.AlbumByMonth
import com.lorroro.m.ui.viewHolder.Tab5HomeViewHolder

class PersonHomePhotoAdapter :
    ListAdapter<AlbumByMonth, RecyclerView.ViewHolder>(AlbumByMonthDiff()) {

    private var footerViewType = 0
    private val itemViewType = 1

    override fun getItemCount(): Int {
        val size = currentList.size//实际内部的size
        // Example: 4 groups give 5 rows, with the footer at position 4; an empty list gives 0
        // rows, so no footer.
        return if (size == 0) super.getItemCount() else size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to the list size is the footer slot, one past the last group.
        return if (position == currentList.size) footerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder is not an AlbumViewHolder, so binding the footer does nothing and
        // never reads currentList out of range.
        if (holder is AlbumViewHolder) {
            holder.bind(currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == footerViewType) {
            Tab5HomeViewHolder.create(parent)
        } else if (viewType == itemViewType) {
            AlbumViewHolder(parent)
        } else {
            AlbumViewHolder(parent)
        }
    }
}
