/*
 * Shows a designer's service page as one description row, plus a project footer row that appears
 * only after showProject is called. The description row loads text using a key that AnalysisKeys
 * derives from the user's uid, and the footer binds the project most recently passed in.
 */
package com.lorroro.m.ui.userCenter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceProjectUnderWay
import com.entity.HZUserInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.userCenter.viewHolder.DesignerServiceProjectsViewHolder
import com.lorroro.m.ui.userCenter.viewHolder.WebDescViewHolder
import com.lorroro.m.utils.AnalysisKeys

class UserCenterByDesignerServiceAdapter(context: Context?, private val userInfo: HZUserInfo?): BaseMultipleItemAdapter(context) {

    private var project: DesignerServiceProjectUnderWay? = null

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = WebDescViewHolder.create(parent)

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DesignerServiceProjectsViewHolder.create(parent)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WebDescViewHolder) {
            holder.loadDesc(AnalysisKeys.getAnalysisKey(userInfo?.uid))
        } else if (holder is DesignerServiceProjectsViewHolder) {
            holder.bindData(project)
        }
    }

    override fun getContentItemCount(): Int = 1

    fun showProject(project: DesignerServiceProjectUnderWay) {
        // enables the project list item
        footerCount = 1
        this.project = project
        // footerCount is set before this call, so itemCount already counts the footer and
        // itemCount - 1 is its position as the last row.
        notifyItemInserted(itemCount - 1)
    }


}
