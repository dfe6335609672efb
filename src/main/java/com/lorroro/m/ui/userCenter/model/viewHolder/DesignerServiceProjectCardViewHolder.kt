/*
 * Shows one ongoing design project as a card with its name, days since work began, area, room and
 * hall layout, and current stage. create inflates the card binding without attaching it to the
 * parent.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceProject
import com.lorroro.m.databinding.ItemUsercenterDesignerProjectCardBinding
import kotlin.jvm.JvmStatic

class DesignerServiceProjectCardViewHolder(val binding: ItemUsercenterDesignerProjectCardBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): DesignerServiceProjectCardViewHolder {
            val binding = ItemUsercenterDesignerProjectCardBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return DesignerServiceProjectCardViewHolder(binding)
        }
    }

    /**
     * Splits a comma-separated value and uses only its first two fields, as rooms and halls.
     * Indexes 2 and 3 of the loop match no branch. A missing field becomes "0". For example,
     * "3,2,1,1" gives "3室2厅", "3" gives "3室0厅" and null gives "0室0厅".
     */
    private fun formatHouseConstruction(s: String?): String {

        val ss = s?.split(",")?.toTypedArray()
        val b = StringBuilder()
        for (i in 0..3) {

            var str = if ((ss?.size ?: -1) > i) ss?.get(i)
                    ?: "" else "0"


            when (i) {
                0 -> {
                    b.append(str)
                    b.append("室")
                }
                1 -> {
                    b.append(str)
                    b.append("厅")
                }
            }
        }
        return b.toString()
    }



    fun bind(project: DesignerServiceProject?) {

        // A null project leaves the views untouched, so a recycled card keeps its previous texts.
        if (project == null) return

        binding.tvProjectName.text = project.name
        binding.tvProjectDay.text = "已开工" + project.days + "天"
        binding.tvProjectArea.text = project.space + "㎡"
        binding.tvProjectStructure.text = formatHouseConstruction(project.houseConstruction)
        binding.tvProjectStatus.text = "进行中：" + project.current
    }
}
