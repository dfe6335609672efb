/*
 * Keeps the tag text view of a search history row, looked up once when the holder is built.
 */
package com.lorroro.m.ui.search.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R

class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tagView : TextView = itemView.findViewById(R.id.tvTag)

}
