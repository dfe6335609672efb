/*
 * Tells paging that two items are the same row when resource_info.id matches, and that the row is
 * unchanged when equals returns true.
 */
package com.lorroro.m.ui.main.msg.happening

import androidx.recyclerview.widget.DiffUtil
import com.entity.ThingsAround

class ThingsAroundDiff : DiffUtil.ItemCallback<ThingsAround>() {

    override fun areContentsTheSame(oldItem: ThingsAround, newItem: ThingsAround): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ThingsAround, newItem: ThingsAround): Boolean {
        return oldItem.info.resource_info.id == newItem.info.resource_info.id
    }

}
