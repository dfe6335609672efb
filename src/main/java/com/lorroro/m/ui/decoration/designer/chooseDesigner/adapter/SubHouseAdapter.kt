/*
 * Lists photos as HouseViewHolder rows and tells each row whether it is first, last or in between.
 * Every row click is forwarded to listener, whose setter is private.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R
import java.util.ArrayList

class SubHouseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, since getItemCount reads it.
     */
    private var photos: ArrayList<HZUserInfo.LastPhoto> = ArrayList()
    var listener: OnClickCallback? = null
        private set

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HouseViewHolder) {
            val bean = photos[position]

            // The first-position branch is checked first, so a single photo gets code 0 rather
            // than 1. With three photos, positions 0, 1 and 2 get codes 0, 2 and 1.
            holder.bind(bean, when (position) {
                0 -> {
                    0
                }
                photos.size - 1 -> {
                    1
                }
                else -> {
                    2
                }
            })

            // Set again on each bind, and a click does nothing while listener is null.
            holder.itemView.setOnClickListener {
                listener?.onClick()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HouseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sub_decoration_house, parent, false))
    }

    interface OnClickCallback {
        fun onClick()
    }
}
