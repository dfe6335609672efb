/*
 * Inflates the `item_note_tag_location` row. When a listener is given, it is wired to the
 * `tvLocal` text only, not to the whole row.
 */
package com.lorroro.m.ui.publish.noteTag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteTagLocationBinding

class NoteTagLocationViewHolder(view: View, private val listener: View.OnClickListener?) : RecyclerView.ViewHolder(view) {
    init {
        // With a null listener nothing is wired, so taps on `tvLocal` do nothing.
        listener?.let {
            ItemNoteTagLocationBinding.bind(itemView).tvLocal.setOnClickListener(listener)
        }

    }

    companion object {
        fun create(group: ViewGroup?, listener: View.OnClickListener?): NoteTagLocationViewHolder {
            return NoteTagLocationViewHolder(
                LayoutInflater.from(group?.context).inflate(R.layout.item_note_tag_location, group, false),
                listener
            )
        }
    }
}
