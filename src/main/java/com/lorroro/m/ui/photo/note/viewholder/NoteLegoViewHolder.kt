/*
 * Looks up the icon, tag text and content container of an item view once and exposes them
 * publicly, so that binding code outside this holder can fill them directly.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class NoteLegoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
    val tagView: TextView = itemView.findViewById(R.id.tv_tag)
    val contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)
}
