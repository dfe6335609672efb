/*
 * Shows a mixed list of ContentInfo and StoreInfo entries as brand cards. Assigning dataList
 * replaces the list and redraws it. Each bind fills the card according to the entry's type, sets
 * its edge padding and attaches a tap handler. A tap opens the user center for the entry's uid
 * with the "MallSuggest" tag. An entry of any other type gets padding and a listener, but no
 * content, and tapping it does nothing.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator

class RecommendBrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter keeps the caller's list object, so later in-place changes to it are not announced
     * to the view.
     */
    var dataList: ArrayList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // onCreateViewHolder creates only this holder type, so this check serves to cast the
        // holder.
        if (holder is RecommendBrandViewHolder) {
            if (data is ContentInfo) {
                holder.bindContent(data)
            } else if (data is StoreInfo) {
                holder.bindStore(data)
            }
        }
        // Uses 20dp at the outer edges and 8dp between cards. The first card gets 20 left and 8
        // right, the last gets 8 left and 20 right, and the others get 8 on both sides. With a
        // single entry, the position 0 branch wins, so its right padding is 8.
        val leftDistance = DisplayUtils.dip2px(holder.itemView.context, 20F)
        val middleDistance = DisplayUtils.dip2px(holder.itemView.context, 8F)
        if (position == 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(leftDistance, 0, middleDistance, 0)
        } else if (position == dataList.size - 1) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(middleDistance, 0, leftDistance, 0)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(middleDistance, 0, middleDistance, 0)
        }
        // If uid is null, the tap does nothing.
        holder.itemView.setOnClickListener {
            if (dataList[position] is ContentInfo) {
                ((dataList[position] as ContentInfo).brand.user_info)?.uid?.let {
                    RouteNavigator.openUserCenterWithParams(it, "MallSuggest", null, null, null)
                }
            } else if (dataList[position] is StoreInfo) {
                (dataList[position] as StoreInfo).uid?.let {
                    RouteNavigator.openUserCenterWithParams(it, "MallSuggest", null, null, null)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = RecommendBrandViewHolder(LayoutInflater.from(parent.context).inflate(2131559215, parent, false))
        return viewHolder
    }
}
