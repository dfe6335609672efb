/*
 * Footer row that opens RecommendUserV19Activity when the whole item view is tapped.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.ui.homepage.home.feed.RecommendUserV19Activity

class V19FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {

    }

    init {
        itemView.setOnClickListener {
            // The cast only works when the item view's context is an Activity; any other context
            // throws ClassCastException.
            RecommendUserV19Activity.start(it.context as Activity)
        }
    }

}
