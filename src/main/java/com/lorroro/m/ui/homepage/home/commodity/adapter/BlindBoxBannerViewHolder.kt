/*
 * Holder for blind-box banner rows with no fields beyond its item view.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlindBoxBannerViewHolder(view:View) : RecyclerView.ViewHolder(view) {
}
