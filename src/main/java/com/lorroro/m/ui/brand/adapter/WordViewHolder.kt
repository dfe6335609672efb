/*
 * Caches the item's hot-word TextView, looked up once at construction, so binding code can set its
 * text directly.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R

class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvHotWord: TextView = itemView.findViewById(R.id.tv_hot_word)
}
