/*
 * Header row for the tag history. The clear button gets its listener once when the holder is
 * built. Each bindHistory call rebuilds the flow layout of history tags through FlowTagViews and
 * passes the check listener for the tags.
 */
package com.lorroro.m.ui.publish.noteTag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoTag
import com.lorroro.m.R
import com.lorroro.mobile.utils.FlowTagViews
import com.alvolia.commonui.widget.flowlayout.Flow2Layout

class NoteTagHistoryHolder(view: View, onClear: View.OnClickListener, onCheck: View.OnClickListener) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(group: ViewGroup?, onClear: View.OnClickListener, oncheck: View.OnClickListener): NoteTagHistoryHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.item_note_tag_history, group, false)
            return NoteTagHistoryHolder(view, onClear, oncheck)
        }
    }

    private var clearListener: View.OnClickListener? = null
    private var checkListener: View.OnClickListener? = null


    init {
        clearListener = onClear
        checkListener = onCheck
        // The clear action does not depend on the bound data, so it is wired once here instead of
        // on every bind.
        itemView.findViewById<TextView>(R.id.tvClear).setOnClickListener(clearListener)
    }

    fun bindHistory(historyTags: ArrayList<PhotoTag>) {
        // Runs on every bind with the full history list, filling the flTagList container.
        FlowTagViews.addNoteTagHistory(itemView.context, historyTags, itemView.findViewById<Flow2Layout>(R.id.flTagList), checkListener)
    }
}
