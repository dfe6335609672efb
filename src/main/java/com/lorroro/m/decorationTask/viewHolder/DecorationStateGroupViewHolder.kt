/*
 * Draws the header row of a task group, with its name, a check mark for selection and an expand
 * arrow. Only the check icon gets the click listener. It is tagged with the group position paired
 * with -1, so one listener can tell a group tap from a child tap. isTouchInCheckArea lets a caller
 * test a touch point against an enlarged area around that icon. bind hides the row at zero height
 * when the group's is_edit_enable is 0.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskGroup
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationGroupStateBinding

class DecorationStateGroupViewHolder(val viewBinding: ItemDecorationGroupStateBinding, checkClickListener: View.OnClickListener) : AbstractExpandableItemViewHolder(viewBinding.root) {

    init {
        viewBinding.checkBoxIcon.setOnClickListener(checkClickListener)
    }

    fun updateCheckState(isChecked: Boolean) {
        if (isChecked) {
            viewBinding.checkBoxIcon.setImageResource(R.mipmap.icon_task_ok)
            viewBinding.vCheck.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue_circle_24)
        } else {
            viewBinding.checkBoxIcon.setImageResource(0)
            viewBinding.vCheck.setBackgroundResource(R.mipmap.icon_task_not_ok)
        }
    }

    /**
     * Compares the point against the icon's x and y, which are relative to its parent, so the
     * caller must pass coordinates in that parent's frame. The icon's box is grown by 20dp on
     * every side. For example, an icon at x 40 with width 24, where 20dp equals 40px, accepts x
     * from 0 to 104.
     */
    fun isTouchInCheckArea(x: Int, y: Int): Boolean {
        val padding = DisplayUtils.dipToPx(itemView.context, 20f)
        val rectBoxIcon = viewBinding.checkBoxIcon.x
        val rectBoxIcoY = viewBinding.checkBoxIcon.y
        val boxIconWidth = viewBinding.checkBoxIcon.width
        val boxIconHeight = viewBinding.checkBoxIcon.height
        return (x >= rectBoxIcon - padding && x <= rectBoxIcon + boxIconWidth + padding) && (y >= rectBoxIcoY - padding && y <= rectBoxIcoY + boxIconHeight + padding)
    }

    fun bind(group: DecorationTaskGroup?, position: Int, isExpand: Boolean) {

        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // A null group still gets full height and its arrow visibility. It then returns before any
        // text, tag or check drawing, so those keep their previous values.
        if (group == null || group.is_edit_enable != 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = params

            //设置箭头
            viewBinding.arrowIcon.visibility = if (isExpand) View.VISIBLE else View.GONE

            //设置标题
            if (group == null) return

            viewBinding.checkBoxIcon.setTag(R.id.tag_position, position to -1)
            viewBinding.taskText.text = group.group_name

            //是否选中
            if (group.isSelected) {
                viewBinding.checkBoxIcon.setImageResource(R.mipmap.icon_task_ok)
                viewBinding.vCheck.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue_circle_24)
            } else {
                viewBinding.checkBoxIcon.setImageResource(0)
                viewBinding.vCheck.setBackgroundResource(R.mipmap.icon_task_not_ok)
            }

            //设置箭头
            if (group.isExpand()) {
                // The arrow image follows the group's own expand state, while the arrow's
                // visibility above follows the isExpand argument.
                viewBinding.arrowIcon.setImageResource(R.mipmap.icon_arrow_up)
            } else {
                viewBinding.arrowIcon.setImageResource(R.mipmap.icon_arrow_down)
            }
        } else {
            params.height = 0
            itemView.layoutParams = params
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, checkClickListener: View.OnClickListener): DecorationStateGroupViewHolder {
            val binding = ItemDecorationGroupStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorationStateGroupViewHolder(binding, checkClickListener)
        }
    }

}
