/*
 * Shows house photos and maps each adapter position to the code HouseViewHolder expects: 0 for the
 * first item, 1 for the last, and 2 otherwise. Every item click calls the same listener, which is
 * given no position.
 */
package com.lorroro.m.ui.chooseDesigner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R

class SubHouseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var photoList = ArrayList<HZUserInfo.LastPhoto>()
    var clickListener: ClickListener? = null
    override fun getItemCount() = photoList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HouseViewHolder) {
            // With a single photo, position 0 matches the first branch, so that item gets
            // first-item padding instead of last-item padding.
            holder.bindPhoto(photoList[position], when(position) {
                0 -> 0
                photoList.size - 1 -> 1
                else -> 2
            })
            // A fresh listener is set on each bind, replacing the one left from an earlier binding
            // of the recycled view.
            holder.itemView.setOnClickListener {
                clickListener?.onClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_house_item, parent, false)
        return HouseViewHolder(rootView)
    }

    interface ClickListener {
        fun onClick()
    }
}
