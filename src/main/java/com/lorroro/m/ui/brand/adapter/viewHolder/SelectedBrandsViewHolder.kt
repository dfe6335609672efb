/*
 * Shows one list row holding a nested RecyclerView, bound either as a horizontal strip of brand
 * entries or as a grid of sub-categories. Each bind call looks up the same child list and gives it
 * a new layout manager and adapter, so calling it again replaces the previous binding. The click
 * listener passed to the constructor goes through to whichever adapter is built. create inflates
 * the row layout without attaching it to the parent.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.lorroro.m.R
import com.lorroro.m.ui.brand.adapter.BrandZoneNewCategoryAdapter
import com.lorroro.m.ui.trade.mall.goodsList.GoodsCategoryHorizontalBrandAdapter
import com.lorroro.m.utils.DensityUtil

class SelectedBrandsViewHolder(itemView: View, private val itemOnClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    // pixel size of 1dp
    val itemWidth by lazy { DensityUtil.dip2px(itemView.context, 1f) }

    fun bindHotBrands(hotBrands: ArrayList<ContentInfo>) {
        val linearLayoutManager = LinearLayoutManager(itemView.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemView.findViewById<RecyclerView>(R.id.rlView).layoutManager = linearLayoutManager
        val adapter = GoodsCategoryHorizontalBrandAdapter(itemView.context, hotBrands, itemOnClickListener)
        // A footer row is added only when there is at least one brand, so an empty list shows
        // nothing at all.
        adapter.setFooterCount(if (hotBrands.size > 0) 1 else 0)
        itemView.findViewById<RecyclerView>(R.id.rlView).adapter = adapter
    }

    fun bindCategoryGrid(hotBrands: ArrayList<GoodsCategory.SubCateBean>) {
        // More than 10 entries gives 2 rows that scroll sideways, and 10 or fewer gives 5 vertical
        // columns; for example, 12 entries fill 2 rows of 6, while 8 entries fill 5 columns over 2
        // rows.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(if (hotBrands.size > 10) 2 else 5, if (hotBrands.size > 10) StaggeredGridLayoutManager.HORIZONTAL else StaggeredGridLayoutManager.VERTICAL)
        itemView.findViewById<RecyclerView>(R.id.rlView).layoutManager = staggeredGridLayoutManager
        val adapter = BrandZoneNewCategoryAdapter(itemView.context, hotBrands, itemOnClickListener)
        adapter.setFooterCount(0)
        itemView.findViewById<RecyclerView>(R.id.rlView).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.rlView).layoutParams.run {
            // Margins change only when the parent supplies LinearLayout params; any other params
            // type is left untouched.
            if (this is LinearLayout.LayoutParams) {
                // Margins are multiples of the one-dp pixel size, so if itemWidth is 3, the top
                // margin is 21 pixels and the bottom margin is 9.
                this.setMargins(0, 7 * itemWidth, 0, 3 * itemWidth)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemOnClickListener: View.OnClickListener): SelectedBrandsViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            val view = LayoutInflater.from(parent.context).inflate(2131558546, parent, false)
            return SelectedBrandsViewHolder(view, itemOnClickListener)
        }
    }

}
