/*
 * Holds one tab's TextView: the click listener is attached once at creation, and bind shows the
 * tag name and stores the TabList under R.id.tag_item for that listener.
 */
package com.lorroro.m.ui.homepage.home.research

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.TabList
import com.lorroro.m.R

class TabViewHolder(
    private val tabTextView: TextView,
    clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(tabTextView) {

    init {
        tabTextView.setOnClickListener(clickListener)
    }

    fun bind(tab: TabList) {
        tabTextView.text = tab.tag.name
        tabTextView.setTag(R.id.tag_item, tab)
    }
}
