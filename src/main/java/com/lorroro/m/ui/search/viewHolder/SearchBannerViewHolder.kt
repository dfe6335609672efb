/*
 * Holds the picture view and background layout of a search banner row, looked up once when the
 * holder is built.
 */
package com.lorroro.m.ui.search.viewHolder

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView

class SearchBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var picView : HhzImageView = itemView.findViewById(R.id.pic_view)
    var lanternBg : RelativeLayout = itemView.findViewById(R.id.llLanternBg)
}
