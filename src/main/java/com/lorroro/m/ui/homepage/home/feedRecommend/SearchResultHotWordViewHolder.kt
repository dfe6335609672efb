/*
 * Finds the hot-word TextView once by id in the item view, so the adapter can reuse it on every
 * bind.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class SearchResultHotWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView = itemView.findViewById(R.id.tv_hot_word)
}
