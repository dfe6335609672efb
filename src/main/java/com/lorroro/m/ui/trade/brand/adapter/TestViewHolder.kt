/*
 * Wraps a row view and caches its ttitle TextView. HeadContentAdapter uses it as the holder for
 * unmatched view types.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView =view.findViewById(R.id.ttitle)
}
