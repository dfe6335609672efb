/*
 * Base holder that sets horizontal padding by position: wide padding at the outer edges of the
 * row, narrow padding between items.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.utils.DensityUtil

open class BrandSubBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both paddings are converted from dp once, at construction.
     */
    private val edgePadding = DensityUtil.dipToPx(itemView.context, 20f)
    private val innerPadding = DensityUtil.dipToPx(itemView.context, 2.5f)

    fun setPaddingByPosition(position: Int) {
        // Position 0 gets 20dp on its left. Position -1 gets 20dp on its right. Every other
        // position gets 2.5dp on each side, so neighbouring items end up 5dp apart.
        when (position) {
            0 -> itemView.setPadding(edgePadding, 0, innerPadding, 0)
            -1 -> itemView.setPadding(innerPadding, 0, edgePadding, 0)
            else -> itemView.setPadding(innerPadding, 0, innerPadding, 0)
        }
    }
}
