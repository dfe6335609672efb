/*
 * Wraps a banner item view with no binding logic of its own.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
