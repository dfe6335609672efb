/*
 * Draws one child task row of an expandable list, with a check mark that shows whether the task is
 * selected. bind collapses the row to zero height when its group is collapsed or the task is
 * deleted. Otherwise it sizes the row to its content, tags it with a group and child position
 * pair, and draws the task title and check state. The listener given at construction is set on the
 * whole row and can read that pair tag, while updateCheckState redraws only the check mark.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskItem
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationChildStateBinding

class DecorationStateChildViewHolder(val viewBinding: ItemDecorationChildStateBinding, checkClickListener: View.OnClickListener) : AbstractExpandableItemViewHolder(viewBinding.root) {

    init {
        itemView.setOnClickListener(checkClickListener)
    }

    /**
     * Uses the same two drawings as bind, so the mark can change after a tap without a full
     * rebind.
     */
    fun updateCheckState(isChecked: Boolean) {
        if (isChecked) {
            viewBinding.ivCheckBox.setImageResource(R.mipmap.icon_task_ok)
            viewBinding.vCheck.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue_circle_24)
        } else {
            viewBinding.ivCheckBox.setImageResource(0)
            viewBinding.vCheck.setBackgroundResource(R.mipmap.icon_task_not_ok)
        }
    }

    fun bind(item: DecorationTaskItem?, isExpand: Boolean, groupPosition: Int, childPosition: Int) {
        // A null item leaves the row exactly as its previous binding left it.
        if (item == null) {
            return
        }
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // A height of 0 keeps the row in the adapter but hides it from view. In this branch the
        // title, the check mark and the position tag keep whatever values they held before.
        if (!isExpand || DecorationTaskItem.isDelete(item)) {
            params.height = 0
            itemView.layoutParams = params
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.setTag(R.id.tag_position, groupPosition to childPosition)
            viewBinding.tvTask.text = item.task_title
            if (item.isSelected) {//是否选中
                viewBinding.ivCheckBox.setImageResource(R.mipmap.icon_task_ok)
                viewBinding.vCheck.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue_circle_24)
            } else {
                viewBinding.ivCheckBox.setImageResource(0)
                viewBinding.vCheck.setBackgroundResource(R.mipmap.icon_task_not_ok)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, checkClickListener: View.OnClickListener): DecorationStateChildViewHolder {
            val binding = ItemDecorationChildStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorationStateChildViewHolder(binding, checkClickListener)
        }
    }

}
