/*
 * Shows a task that can be restored, with its title and its group name, and sends only taps on the
 * restore button to the listener passed in. create inflates the row layout against the parent
 * without attaching it. bind tags both the row and the button with the task, so the listener can
 * read the task from the button it receives.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskItem
import com.lorroro.m.R

class DecorationRestoreViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    val restoreButton: TextView = itemView.findViewById(R.id.tvRestore)
    val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    val subTitleView: TextView = itemView.findViewById(R.id.tvSubTitle)

    init {
        restoreButton.setOnClickListener(onClickListener)
    }

    fun bind(decorationInfo : DecorationTaskItem, position : Int) {
        itemView.setTag(R.id.tag_item, decorationInfo)
        restoreButton.setTag(R.id.tag_item, decorationInfo)
        titleView.text = decorationInfo.task_title
        subTitleView.text = decorationInfo.group_info.group_name
    }


    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: View.OnClickListener): DecorationRestoreViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decoration_restore, parent, false)
            return DecorationRestoreViewHolder(view, itemClickListener)
        }
    }
}
