/*
 * Gives horizontally scrolling brand cards their side padding. Subclasses call applyPadding from
 * their bind methods, so the card at position 0 gets a wide left edge, the card flagged -1 gets a
 * wide right edge, and every other card gets narrow sides.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils

open class BrandSubBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each card keeps half of the gap on each side, so two neighbours at 2.5dp each leave 5dp
     * between them.
     */
    val innerPadding = DisplayUtils.dipToPx(itemView.context, 2.5f)
    val edgePadding: Int = DisplayUtils.dipToPx(itemView.context, 20f)

    fun applyPadding(position: Int) {
        when (position) {
            0 -> {
                itemView.setPadding(edgePadding, 0, innerPadding, 0)
            }
            -1 -> {
                itemView.setPadding(innerPadding, 0, edgePadding, 0)
            }
            else -> {
                itemView.setPadding(innerPadding, 0, innerPadding, 0)
            }
        }
    }
}
