/*
 * Shows a section headed with the total count of ongoing projects, above a horizontal list of
 * project cards. A tips label opens the section's link. Each bind builds a fresh layout manager
 * and card adapter from the given item.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceProjectUnderWay
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.databinding.ItemUsercenterDesignerProjectsBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.userCenter.UserCenterByDesignerServiceProjectCardAdapter
import kotlin.jvm.JvmStatic

class DesignerServiceProjectsViewHolder(val binding: ItemUsercenterDesignerProjectsBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): DesignerServiceProjectsViewHolder {
            val binding = ItemUsercenterDesignerProjectsBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return DesignerServiceProjectsViewHolder(binding)
        }
    }


    fun bind(designerServiceItem: DesignerServiceProjectUnderWay?) {

        var itemView = this.itemView
        // For example, a total of 4 gives "进行中的项目（4）".
        binding.tvTitle.text = "进行中的项目（" + designerServiceItem?.total + "）"

        // The wrap-content manager lets the horizontal list size itself to its cards. It is
        // replaced on every bind, together with the adapter.
        binding.rv.layoutManager =  WrapContentLinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
        binding.rv.adapter = UserCenterByDesignerServiceProjectCardAdapter(itemView.context, designerServiceItem?.projectList)

        binding.tvTips.setOnClickListener {
            // The link is read when the label is tapped. With a null item, a null link is passed.
            LinkRouter.openLink(it.context,designerServiceItem?.link,"",null,null)
        }
    }
}
