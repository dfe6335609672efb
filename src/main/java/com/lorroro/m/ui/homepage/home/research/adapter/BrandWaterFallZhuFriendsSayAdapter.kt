/*
 * Fills text-banner pages with an avatar and a content line from SelectContentBean items, and
 * forwards taps to an optional OnItemClickListener with the item's content text.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.entity.SelectContentBean
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BrandWaterFallZhuFriendsSayAdapter(context: Context, val listener: OnItemClickListener?) :
    BaseAdapter<SelectContentBean>(context) {
    override fun bindItemView(convertView: View, position: Int) {
        val icon = convertView.findViewById<HhzImageView>(R.id.ivIcon)
        val desc = convertView.findViewById<TextView>(R.id.tvFansDesc)
        BaseHhzImageLoader.loadImage(icon, dataList[position].avatar)
        desc.text = dataList[position].content
        // The lambda captures position, so a tap reports the entry at the index this view was last
        // bound to; with no listener the tap does nothing.
        convertView.setOnClickListener {
            dataList[position]?.let { item ->
                listener?.onItemClick(item.content!!)
            }
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall_zhu_friends_say, parent, false)
    }

    /**
     * Receives the tapped entry's content string.
     */
    interface OnItemClickListener {
        fun onItemClick(content: String)
    }
}
