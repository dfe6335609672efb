/*
 * Holds the row's label, found once by id when the holder is created so each bind can reuse it.
 */
package com.lorroro.m.widget

import android.view.View
import android.widget.TextView
import com.lorroro.m.R

class SearchPopupViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    val label: TextView
    init {
        label = itemView.findViewById(R.id.all_cb)
    }
}
