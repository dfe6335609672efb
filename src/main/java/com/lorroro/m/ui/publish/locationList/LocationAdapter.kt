/*
 * Adapts the shared LocationEvent list into location rows followed by one footer row, with no
 * header. It reads the caller's list instance directly, so changes made by the owner appear after
 * the owner calls notifyDataSetChanged. Each row gets the same click listener, and the footer is
 * shown in its normal state only while the list has items.
 */
package com.lorroro.m.ui.publish.locationList

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LocationEvent
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class LocationAdapter(
    context: Context?,
    val list: ArrayList<LocationEvent>,
    private val checkListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int {
        return list.size
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Every row shares one click listener; the row itself carries its item as a tag, so the
        // listener needs no position.
        return LocationViewHolder.create(group, checkListener)
    }


    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return com.lorroro.m.ui.viewHolder.BottomViewHolder.create(parent)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is LocationViewHolder) {
            holder.bind(list[position])
        } else if (holder is com.lorroro.m.ui.viewHolder.BottomViewHolder) {

            // When the list is empty the footer hides everything rather than showing its normal
            // state.
            if (list.isNotEmpty()) {
                holder.showNormalTime()
            } else {
                holder.hideAll()
            }
        }
    }

    init {
        // Exactly one footer row is counted, even when the list is empty.
        footerCount = 1
    }


}
