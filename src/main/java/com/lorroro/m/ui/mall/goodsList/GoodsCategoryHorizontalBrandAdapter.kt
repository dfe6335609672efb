/*
 * Binds a list of ContentInfo brands into BrandHorizontalItemViewHolder rows and adds a
 * GoodsCategoryBrandBottomHolder cell, leaving the choice of view type per position to
 * BaseMultipleItemAdapter. Both kinds of holder share one click listener, so the listener must
 * tell brand rows from the "more" cell by the view it receives.
 */
package com.lorroro.m.ui.mall.goodsList

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandHorizontalItemViewHolder

class GoodsCategoryHorizontalBrandAdapter(ctx: Context, private val dataList: ArrayList<ContentInfo>, private val clickListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Adapter positions include headerCount leading cells, so with one header, position 1 maps
        // to dataList[0].
        val realPosition = position - headerCount
        if (holder is BrandHorizontalItemViewHolder) {
            holder.bindData(dataList.get(realPosition), realPosition)
        } else if (holder is GoodsCategoryBrandBottomHolder) {
            // The bottom cell takes no index into dataList.
            holder.bindMoreLabel()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): BrandHorizontalItemViewHolder? {
        parent?.let {
            return BrandHorizontalItemViewHolder.create(it, clickListener)
        }
        return null
    }

    /**
     * No footer cell is built here.
     */
    override fun createFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    /**
     * Counts only the brands in dataList, not the header or bottom cells.
     */
    override fun getRealCount(): Int {
        return dataList.size
    }

    override fun createBottomViewHolder(parent: ViewGroup?, viewType: Int): GoodsCategoryBrandBottomHolder? {
        parent?.let {
            return GoodsCategoryBrandBottomHolder.create(it, clickListener)
        }
        return null
    }
}
