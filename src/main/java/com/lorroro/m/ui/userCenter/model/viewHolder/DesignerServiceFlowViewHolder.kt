/*
 * Fills a designer-service card with two sections and makes the whole card open the service info
 * link. The first section is a row of service-flow steps, each inflated from a layout. The second
 * is a set of service-spot tags built by FlowTagViews. A section and its title are hidden when its
 * list is null or empty. bind reads both lists from the entity's designerService, and any missing
 * level yields null.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceInfoEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerServiceFlowLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerServiceFlowViewHolder(val binding: ItemDesignerServiceFlowLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    //服务流程
    fun bindServiceFlow(list: List<HZUserInfo.Common>?) {
        binding.llDesignerWorkFlow.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Old step views are cleared first, so rebinding does not append a second set.
        binding.llDesignerWorkFlow.removeAllViews()
        // Each step gets a fifth of the screen width less 32dp, using integer division. For
        // example, a 1080px screen at 3x density gives (1080 - 96) / 5 = 196px.
        var w = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32f)) / 5

        list?.forEachIndexed { index, it ->

            var view = LayoutInflater.from(binding.llDesignerWorkFlow.context).inflate(R.layout.item_decoration_company_service_flow, binding.llDesignerWorkFlow, false)
            var iv_title = view.findViewById<TextView>(R.id.tv_title)
            var rightIcon = view.findViewById<ImageView>(R.id.right_icon)
            var iv_icon = view.findViewById<HhzImageView>(R.id.iv_icon)

            // The step icon is forced to a 26dp square, whatever size the layout gives it.
            iv_icon.layoutParams.width = DisplayUtils.dipToPxSystem(26f)
            iv_icon.layoutParams.height = DisplayUtils.dipToPxSystem(26f)

            iv_title.text = it.name
            iv_title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_33))


            view.layoutParams.width = w
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT


            BaseHhzImageLoader.loadImage(iv_icon, it.icon)

            binding.llDesignerWorkFlow.addView(view)

            // Only the final step gets the blue title and loses its right icon. Every earlier step
            // is freshly inflated, so it keeps the layout's defaults.
            if (index == list.lastIndex) {
                iv_title.setTextColor(ContextCompat.getColor(binding.llDesignerWorkFlow.context, R.color.main_blue_color))
                rightIcon.visibility = View.INVISIBLE
            }

        }
    }

    //服务特点
    fun bindServiceSpots(list: List<HZUserInfo.ServiceSpot>?) {
        binding.serviceSpot.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle2.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The helper is called even when the list is null or empty. The section is hidden in that
        // case.
        FlowTagViews.addFixedWidthServiceSpots(list, binding.root.context, binding.serviceSpot)
    }

    fun bind(entity: DesignerServiceInfoEntity?) {

        bindServiceFlow(entity?.designerService?.serviceFlow)
        bindServiceSpots(entity?.designerService?.serviceSpot)

        binding.root.setOnClickListener {
            // The link is read when the card is tapped. With a null entity, a null link is passed.
            LinkRouter.openLink(binding.root.context,entity?.designerService?.serviceInfoLink,null,FromAnalysisInfo(),null)
        }
    }
}
