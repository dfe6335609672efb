/*
 * Caches the tv_hot_word TextView of a row so TagAdapter can set its text, background and margins
 * on bind.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class WordViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
    var wordView:TextView = itemView.findViewById(R.id.tv_hot_word)
}
