/*
 * Plain holder for a banner row; the adapter binds its views.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlindBoxBannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
