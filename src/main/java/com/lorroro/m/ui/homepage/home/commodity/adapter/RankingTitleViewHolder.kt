package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Bare holder; RankingTitleAdapter finds its views through itemView on each bind.
 */
class RankingTitleViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

}
