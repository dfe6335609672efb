/*
 * Holds the trailing blank row that EmojiAdapter appends after the emojis.
 */
package com.lorroro.emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EmptyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var layoutParams: ViewGroup.LayoutParams? = null

    init {
        layoutParams = itemView.layoutParams
    }

    fun applyFullSpan() {
        val params = layoutParams
        // Full span stretches the row across every grid column; with any other params type this
        // does nothing.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.setFullSpan(true)
        }
    }
}
