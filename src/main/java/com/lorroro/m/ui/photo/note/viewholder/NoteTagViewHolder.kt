/*
 * Caches the single tag TextView of an item view so that binding code outside the holder can set
 * it.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class NoteTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tagView: TextView = itemView.findViewById(R.id.tv_tag)
}
