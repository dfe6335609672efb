/*
 * Lists subcategories as grid cells followed by a footer, with no header, all cells sharing one
 * click listener. Binding casts each row's layout params to the staggered-grid type. Category
 * cells take one column, and the footer takes the full width.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.GoodsCategory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandZoneCategoryItemViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandZoneNewCategoryAdapter(
    ctx: Context,
    private val dataList: ArrayList<GoodsCategory.SubCateBean>,
    private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {

    override fun getDataCount(): Int {
        return dataList.size
    }

    // This list has no header
    override fun onCreateHeaderViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BottomViewHolder {
        // The parent is passed on as it is, even when null, unlike the data holder creator.
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BrandZoneCategoryItemViewHolder? {
        return parent?.let { BrandZoneCategoryItemViewHolder.create(it, clickListener) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is an unchecked cast, so the list must be laid out by a StaggeredGridLayoutManager,
        // or binding throws ClassCastException.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams

        if (holder is BrandZoneCategoryItemViewHolder) {
            params.isFullSpan = false
            // No header rows come first, so the adapter position is used directly as the index
            // into dataList.
            holder.bind(dataList[position], position)
        } else if (holder is BottomViewHolder) {
            params.isFullSpan = true
            holder.showNormalTimeOnly()
        }
    }


}
