/*
 * Feeds topic names to a text banner, inflating one row layout per item and showing each name in
 * its subtitle view.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R

class TopicTagAdapter(val context: Context) : BaseAdapter<String>(context) {
    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_tab5_task_centre_topic_layout, parent, false)
    }

    override fun bindItemView(convertView: View, position: Int) {
        // Prefixes the name with a hash, so "travel" shows as "#travel".
        convertView.findViewById<TextView>(R.id.tv_sub_title).text = "#${dataList[position]}"
    }
}
