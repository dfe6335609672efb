/*
 * Binds a category title to a header row. In a staggered grid the row is made full span, so it
 * crosses every column.
 */
package com.lorroro.emoji

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorroro.emoji.entity.Category

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    var layoutParams = itemView.layoutParams

    fun bind(title: Category) {
        val layoutParams = layoutParams
        // Under any other layout manager the params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        titleView.text = title.title
    }
}
