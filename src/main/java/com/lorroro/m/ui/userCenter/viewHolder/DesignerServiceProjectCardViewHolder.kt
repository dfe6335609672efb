/*
 * Inflates a project card row and fills it from one DesignerServiceProject with its name, days
 * since start, area, a rooms/halls layout and the current stage. The Factory inflates without
 * attaching, leaving that to the RecyclerView. bindData runs on each bind, and a null project
 * returns early, so the views keep whatever text an earlier bind left.
 */
package com.lorroro.m.ui.userCenter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.DesignerServiceProject
import com.lorroro.m.R
import kotlinx.android.synthetic.main.item_designer_service_project_card.view.*

class DesignerServiceProjectCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object Factory {
        fun create(parent: ViewGroup): DesignerServiceProjectCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_designer_service_project_card, parent, false)
            return DesignerServiceProjectCardViewHolder(view)
        }
    }

    fun bindData(project: DesignerServiceProject?) {
        if (project == null) {
            return
        }
        itemView.tvProjectName.text = project.name
        itemView.tvProjectDay.text = "已开工" + project.days + "天"
        itemView.tvProjectArea.text = project.space + "㎡"
        itemView.tvProjectStructure.text = formatHouseType(project.houseConstruction)
        itemView.tvProjectStatus.text = "进行中：" + project.current
    }

    // Turns a comma-separated house construction into rooms and halls; missing parts become "0"
    private fun formatHouseType(houseConstruction: String?): String {
        val houseTypeSplit = houseConstruction?.split(",")?.toTypedArray()
        val builder = StringBuilder()
        (0..3).forEach {
            // Part it is read only when the split has more than it parts, and a null input makes
            // the size -1, so both parts fall back to "0". For example "3,2,1" gives "3室2厅", and
            // null gives "0室0厅".
            val text = if ((houseTypeSplit?.size ?: -1) > it) houseTypeSplit?.get(it) ?: "" else "0"
            if (it == 0) {
                builder.append(text).append("室")
            } else if (it == 1) {
                builder.append(text).append("厅")
            }
        }
        return builder.toString()
    }
}
