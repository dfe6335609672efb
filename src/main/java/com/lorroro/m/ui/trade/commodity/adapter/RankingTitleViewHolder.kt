/*
 * Wraps one inflated ranking title row, which the adapter binds through itemView.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RankingTitleViewHolder : RecyclerView.ViewHolder {
    private val rootView: View

    constructor(view: View) : super(view) {
        rootView = view
    }
}
