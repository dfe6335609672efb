/*
 * Lists recommended brands and stores, with ContentInfo and StoreInfo items mixed in one list.
 * Assigning dataList replaces the list and rebinds everything. Each item is bound by
 * RecommendBrandViewHolder according to its type. A tap opens the owner's user center with the
 * source "MallSuggest".
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.m.R
import com.lorroro.m.router.Router
import com.lorroro.m.utils.DensityUtil
import java.util.ArrayList

class RecommendBrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter runs only when the property is assigned. Changing the list's contents in place
     * does not notify the adapter.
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
        val item = dataList[position]
        when (holder) {
            is RecommendBrandViewHolder -> {
                // An item of any other type is not bound, but it still gets padding and a click
                // listener that does nothing.
                if (item is ContentInfo) {
                    holder.bindBrand(item)
                } else if (item is StoreInfo) {
                    holder.bindStore(item)
                }
            }
        }
        var leftPadding = DensityUtil.dip2px(holder.itemView.context, 20f)
        var rightPadding = DensityUtil.dip2px(holder.itemView.context, 8f)
        // the first and last items get the wider padding on their outer edge
        if (position == 0) {
            // Unlike RankContentAdapter, a lone item gets 20dp on the left and only 8dp on the
            // right.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent)
                    .setPadding(leftPadding, 0, rightPadding, 0)
        } else if (position == dataList.size - 1) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent)
                    .setPadding(rightPadding, 0, leftPadding, 0)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clParent)
                    .setPadding(rightPadding, 0, rightPadding, 0)
        }
        holder.itemView.setOnClickListener {
            val item = dataList[position]
            if (item is ContentInfo) {
                // If a brand has no user info or uid, a tap does nothing. The same holds for a
                // store whose uid is null.
                val uid = item.brand.user_info?.uid
                if (uid != null) {
                    Router.toUserCenter(uid, "MallSuggest", null, null, null)
                }
            } else if (item is StoreInfo) {
                item.uid?.let { uid ->
                    Router.toUserCenter(uid, "MallSuggest", null, null, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_commodity_recommend_brand_layout, parent, false)
        return RecommendBrandViewHolder(view)
    }
}
