/*
 * Fallback row holder; HeadContentAdapter uses it for view types it cannot match.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.ttitle)
}
