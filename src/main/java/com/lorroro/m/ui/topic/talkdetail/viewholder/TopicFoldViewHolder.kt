/*
 * Looks up a fold row's title and description TextViews once, so the adapter can set them without
 * repeated findViewById calls.
 */
package com.lorroro.m.ui.topic.talkdetail.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class TopicFoldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<View>(R.id.tvFoldTitle) as TextView
    val descView = itemView.findViewById<View>(R.id.tvFoldDesc) as TextView
}
