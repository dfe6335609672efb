/*
 * Row holder that builds a grey 12 sp TextView in code and replaces only its text on bind.
 */
package com.lorroro.m.ui.userCenter.personal

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AlbumYearViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context)) {
    init {
        (itemView as TextView).run {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            textSize = 12f
            setTextColor(Color.parseColor("#999999"))
        }
    }

    fun bind(month: String) {
        (itemView as TextView).text = month
    }
}
