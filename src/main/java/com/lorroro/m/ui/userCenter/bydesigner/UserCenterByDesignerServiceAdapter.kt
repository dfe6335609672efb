/*
 * Shows a designer's service details as one web-description data row, optionally preceded by a
 * header row listing projects under way. The data count is fixed at one. A header appears once
 * insertProjectUnderWay sets headerCount to 1 and reports an insert at position 0.
 * onBindViewHolder then gives the stored projectUnderWay to the header holder and a URL built from
 * the user's uid to the web holder. setProjectUnderWay only stores the value and does not notify.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceProjectUnderWay
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerServiceProjectsViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.WebDescViewHolder
import com.lorroro.mobile.utils.AppConstants

class UserCenterByDesignerServiceAdapter(context: Context?, private val userInfo: HZUserInfo?) : BaseMultipleItemAdapter(context) {
    private var projectUnderWay: DesignerServiceProjectUnderWay? = null

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WebDescViewHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return DesignerServiceProjectsViewHolder.create(parent)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getDataCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WebDescViewHolder) {
            // The uid is null when userInfo is null, and it is passed to the URL builder as is.
            holder.loadUrl(AppConstants.getDesignerServiceInfoUrl(userInfo?.uid))
        } else if (holder is DesignerServiceProjectsViewHolder) {
            holder.bind(projectUnderWay)
        }
    }

    fun setProjectUnderWay(projectUnderWay: DesignerServiceProjectUnderWay?) {
        this.projectUnderWay = projectUnderWay
    }

    fun insertProjectUnderWay(projectUnderWay: DesignerServiceProjectUnderWay) {
        // The header count is raised before notifyItemInserted(0), so the adapter's size already
        // includes the new row when RecyclerView reacts.
        headerCount = 1
        this.projectUnderWay = projectUnderWay
        notifyItemInserted(0)
    }

    fun getProjectUnderWay(): DesignerServiceProjectUnderWay? {
        return projectUnderWay
    }

    fun getUserInfo(): HZUserInfo? {
        return userInfo
    }
}
