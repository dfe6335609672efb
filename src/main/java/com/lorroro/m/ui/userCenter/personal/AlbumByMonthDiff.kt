/*
 * Diff rules for month groups of pictures; the month string decides whether two groups are the
 * same entry.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.recyclerview.widget.DiffUtil
import com.entity.AlbumByMonth

class AlbumByMonthDiff : DiffUtil.ItemCallback<AlbumByMonth>() {
    override fun areContentsTheSame(oldItem: AlbumByMonth, newItem: AlbumByMonth): Boolean {
        // Only sizes are compared, so replacing one picture with another keeps 3 == 3 and the
        // group counts as unchanged.
        return oldItem.picList.size == newItem.picList.size
    }

    override fun areItemsTheSame(oldItem: AlbumByMonth, newItem: AlbumByMonth): Boolean {
        return oldItem.month == newItem.month
    }
}
