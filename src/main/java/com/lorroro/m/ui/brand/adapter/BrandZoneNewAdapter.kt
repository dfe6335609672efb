/*
 * Drives a grid of ContentInfo items with a full-width header built from subCateList and a
 * full-width footer whose class depends on type: GoodsBrandMoreBottomHolder for GOODS,
 * BottomViewHolder otherwise. The same click listener is handed to the content holders, the header
 * and the goods footer.
 */
package com.lorroro.m.ui.brand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandZoneItemViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.GoodsBrandMoreBottomHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.SelectedBrandsViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandZoneNewAdapter(
    ctx: Context,
    private val type: Int,
    private val dataList: ArrayList<ContentInfo>,
    private val subCateList: ArrayList<GoodsCategory.SubCateBean>?,
    private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {

    companion object {
        const val GOODS = 2
    }

    override fun getDataCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Reset on each bind so a recycled holder that was full width does not carry that over;
        // only content rows stay at a single span.
        var isFull = false
        when (holder) {
            is BrandZoneItemViewHolder -> {
                // Content positions are offset by headerCount, so with one header, adapter
                // position 1 reads dataList[0].
                val realPosition = i - headerCount
                holder.bind(dataList[realPosition], realPosition, type)
            }
            is SelectedBrandsViewHolder -> {
                // With a null subCateList the header is left unbound but still spans full width.
                subCateList?.run { holder.bindCategoryGrid(this) }
                isFull = true
            }
            is BottomViewHolder -> {
                holder.updateForSize(dataList.size)
                isFull = true
            }
            is GoodsBrandMoreBottomHolder -> {
                holder.bindMoreText()
                isFull = true
            }
        }
        val lp = holder.itemView.layoutParams
        // The type check skips span setup under other layout managers instead of failing.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = isFull
        }
    }

    override fun createFooterViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        // Each factory returns null when no parent group is given.
        return if (group != null) {
            if (type == GOODS) {
                GoodsBrandMoreBottomHolder.create(group, clickListener)
            } else BottomViewHolder.create(group)
        } else null
    }

    override fun createContentViewHolder(group: ViewGroup?, i: Int): BrandZoneItemViewHolder? {
        return if (group != null) BrandZoneItemViewHolder.create(group,clickListener) else null
    }

    override fun createHeaderViewHolder(group: ViewGroup?, i: Int): SelectedBrandsViewHolder? {
        return if (group != null) SelectedBrandsViewHolder.create(group, clickListener) else null
    }
}
