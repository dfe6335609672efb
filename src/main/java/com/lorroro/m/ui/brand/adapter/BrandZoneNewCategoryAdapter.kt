/*
 * Binds a list of sub-categories into a staggered grid, with a footer after the content.
 * BaseMultipleItemAdapter calls the create methods and getDataCount. This class supplies content
 * holders that report clicks to the shared listener, and a BottomViewHolder footer that spans the
 * full width.
 */
package com.lorroro.m.ui.brand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.GoodsCategory
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandZoneCategoryItemViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandZoneNewCategoryAdapter(ctx: Context,
                               private val dataList: ArrayList<GoodsCategory.SubCateBean>,
                               private val clickListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager makes it throw ClassCastException.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (holder) {
            is BrandZoneCategoryItemViewHolder -> {
                layoutParams.isFullSpan = false
                // position indexes dataList directly, since this adapter creates no header holder.
                holder.bind(dataList[position], position)
            }
            is BottomViewHolder -> {
                layoutParams.isFullSpan = true
                // The footer receives the content count, not its own position.
                holder.updateForSize(dataList.size)
            }
        }
    }

    override fun createFooterViewHolder(group: ViewGroup?, position: Int): BottomViewHolder = BottomViewHolder.create(group)

    override fun createContentViewHolder(group: ViewGroup?, position: Int): BrandZoneCategoryItemViewHolder?
            = group?.let { BrandZoneCategoryItemViewHolder.create(it, clickListener) }

    override fun createHeaderViewHolder(group: ViewGroup?, position: Int): Nothing? = null

    override fun getDataCount(): Int {
        return dataList.size
    }
}
