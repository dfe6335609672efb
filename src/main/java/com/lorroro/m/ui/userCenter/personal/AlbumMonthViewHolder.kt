/*
 * Row holder whose whole view is a TextView built in code, styled once when created, with only its
 * text replaced on each bind.
 */
package com.lorroro.m.ui.userCenter.personal

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AlbumMonthViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context)) {
    init {
        (itemView as TextView).run {
            // Wrap-content params are set here because the view is not inflated from a layout.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            // Passing the current typeface keeps its family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    fun bind(month: String) {
        (itemView as TextView).text = month
    }
}
