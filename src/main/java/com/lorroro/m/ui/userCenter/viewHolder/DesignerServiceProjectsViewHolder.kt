/*
 * Binds a header row for in-progress projects, showing a title with the total, a horizontal nested
 * list of project cards and a tips view that opens a link. Each bindData installs a fresh layout
 * manager and adapter, so rebinding replaces the whole nested list.
 */
package com.lorroro.m.ui.userCenter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.DesignerServiceProjectUnderWay
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.userCenter.UserCenterByDesignerServiceProjectCardAdapter
import kotlinx.android.synthetic.main.item_user_center_designer_service_projects.view.*

class DesignerServiceProjectsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object Factory {
        fun create(parent: ViewGroup): DesignerServiceProjectsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_user_center_designer_service_projects, parent, false)
            return DesignerServiceProjectsViewHolder(view)
        }
    }

    fun bindData(way: DesignerServiceProjectUnderWay?) {
        itemView.tvTitle.text = "进行中的项目（${way?.total}）"
        itemView.rv.layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives a null project list when way is null.
        itemView.rv.adapter = UserCenterByDesignerServiceProjectCardAdapter(itemView.context, way?.projectList)
        itemView.tvTips.setOnClickListener {
            // Each bind replaces this listener, so a click opens the link from the most recently
            // bound item.
            LinkRouter.openLink(it.context, way?.link, "", null, null)
        }
    }
}
