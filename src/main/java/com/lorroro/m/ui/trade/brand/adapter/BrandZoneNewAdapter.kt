/*
 * Builds a brand list with one header row, one row per ContentInfo and a footer whose kind depends
 * on the type argument. Every holder gets the same click listener. The base adapter decides which
 * creator runs for each position. onBindViewHolder then picks the binding by holder class, and on
 * a staggered grid it stretches the header and footer across all columns while data rows stay one
 * column wide.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandZoneItemViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.GoodsBrandMoreBottomHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.SelectedBrandsViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandZoneNewAdapter(
    ctx: Context,
    private val type: Int,
    private val dataList: ArrayList<ContentInfo>,
    private val subCategories: ArrayList<GoodsCategory.SubCateBean>?,
    private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {
    /**
     * The footer choice compares the type constructor argument against TYPE_MORE_BOTTOM.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_MORE_BOTTOM = 2
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // A type of 2 gives a footer with a "more" label that reacts to the shared listener, and
        // any other value, such as 1, gives the plain bottom footer; a null parent yields no
        // holder.
        return if (type == TYPE_MORE_BOTTOM) {
            parent?.let { GoodsBrandMoreBottomHolder.create(it, clickListener) }
        } else {
            parent?.let { BottomViewHolder.create(it) }
        }
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BrandZoneItemViewHolder? {
        return parent?.let { BrandZoneItemViewHolder.create(it, clickListener) }
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): SelectedBrandsViewHolder? {
        return parent?.let { SelectedBrandsViewHolder.create(it, clickListener) }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Starts false so data rows take a single column; only the header and footer branches
        // switch it on.
        var isFullSpan = false
        if (holder is BrandZoneItemViewHolder) {
            // Data rows follow the header rows, so the header count is removed; with one header,
            // adapter position 3 binds dataList[2].
            val dataPosition = position - headerCount
            holder.bind(dataList[dataPosition], dataPosition, type)
        } else if (holder is SelectedBrandsViewHolder) {
            // With null subCategories the header is left unbound but still spans the full width.
            subCategories?.let {
                holder.bindCategories(it)
            }
            isFullSpan = true
        } else if (holder is BottomViewHolder) {
            holder.showNormalTimeOnly()
            isFullSpan = true
        } else if (holder is GoodsBrandMoreBottomHolder) {
            holder.showMoreLabel()
            isFullSpan = true
        }

        // Only staggered-grid params carry isFullSpan; params from any other layout manager are
        // left untouched.
        holder.itemView.layoutParams.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = isFullSpan
            }
        }
    }
}
