/*
 * A title row holder with no binding, which only applies the full-span helper to its view.
 */
package com.lorroro.m.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.mobile.utils.HhzBizUtils

class ItemRecommendTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        HhzBizUtils.setFullSpanLayout(itemView)
    }
}
