/*
 * Caches the tv_hot_word TextView of a hot-word row, so the adapter can bind text, margins and
 * selection styling without repeated lookups.
 */
package com.lorroro.m.ui.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class SearchResultHotWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tv_hot_word)
}
