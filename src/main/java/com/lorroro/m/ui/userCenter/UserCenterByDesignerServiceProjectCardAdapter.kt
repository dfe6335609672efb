/*
 * Lists service project cards as one content row per entry of the list given at construction, with
 * no header or footer. A null list gives zero rows.
 */
package com.lorroro.m.ui.userCenter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerServiceProject
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerServiceProjectCardViewHolder

class UserCenterByDesignerServiceProjectCardAdapter(
    context: Context?,
    private val projects: List<DesignerServiceProject>?
) : BaseMultipleItemAdapter(context) {

    override fun getContentItemCount(): Int {
        return projects?.size ?: 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DesignerServiceProjectCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DesignerServiceProjectCardViewHolder) {
            // Position indexes projects directly; the safe call matters only for a null list, and
            // in that case there are no rows to bind.
            holder.bind(projects?.get(position))
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }
}
