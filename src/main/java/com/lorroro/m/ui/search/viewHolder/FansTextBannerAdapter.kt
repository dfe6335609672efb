/*
 * Supplies the rows of a text banner whose entries are SelectContentBean items. createItemView
 * inflates an empty row layout, and bindItemView fills a given row with the avatar and content
 * text of the entry at that position.
 */
package com.lorroro.m.ui.search.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.SelectContentBean
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class FansTextBannerAdapter(context: Context) : BaseAdapter<SelectContentBean>(
    context
) {
    override fun bindItemView(
        convertView: View,
        position: Int
    ) {
        val ivIcon = convertView.findViewById<HhzImageView>(R.id.ivIcon)
        val tvFansDesc = convertView.findViewById<TextView>(R.id.tvFansDesc)
        // dataList[position] is read twice, so position must lie within dataList's range or the
        // call throws.
        BaseHhzImageLoader.loadImage(ivIcon, dataList[position].avatar)
        tvFansDesc.text = dataList[position].content
        // The grey color is set on every bind, so a reused row never keeps a different color.
        tvFansDesc.setTextColor(ContextCompat.getColor(tvFansDesc.context, R.color.color_999999))
    }

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_water_fall_zhu_friends_say, parent, false)
    }
}
