/*
 * Hosts a nested RecyclerView inside one outer list item and fills it in one of two modes: a
 * horizontal strip of hot brands or a grid of sub-categories. Each bind call replaces the nested
 * layout manager and adapter, so the same holder can switch modes between binds. A single click
 * listener is passed into whichever inner adapter is created.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.AdapterBrandListBinding
import com.lorroro.m.ui.trade.brand.adapter.BrandZoneNewCategoryAdapter
import com.lorroro.m.ui.trade.mall.goodsList.GoodsCategoryHorizontalBrandAdapter

class SelectedBrandsViewHolder(
    viewBinding: AdapterBrandListBinding,
    private val itemOnClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

    private val oneDpLazy = lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    val oneDp: Int by oneDpLazy

    /**
     * Shows hot brands in a single horizontal row. A new adapter is built on every bind instead of
     * reusing the old one.
     */
    fun bindHotBrands(hotBrands: ArrayList<ContentInfo>) {
        val layoutManager = LinearLayoutManager(itemView.context).apply { orientation=LinearLayoutManager.HORIZONTAL }
        binding.rlView.layoutManager=layoutManager

        val adapter = GoodsCategoryHorizontalBrandAdapter(itemView.context, hotBrands, itemOnClickListener)
        // Adds one footer only when there is at least one brand, so an empty list shows no footer.
        adapter.setFooterCount(if (hotBrands.size > 0) 1 else 0)
        binding.rlView.adapter = adapter

    }

    /**
     * The layout depends on the number of sub-categories. With more than 10, it uses 2 horizontal
     * rows that scroll sideways. With 10 or fewer, it uses 5 vertical columns. For example, 12
     * items give 2 rows scrolling sideways, and 8 items give a 5-column grid.
     */
    fun bindCategories(hotBrands: ArrayList<GoodsCategory.SubCateBean>) {
        val layoutManager = StaggeredGridLayoutManager(
            if (hotBrands.size > 10) 2 else 5,
            if (hotBrands.size > 10) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        )
        binding.rlView.layoutManager=layoutManager
        val adapter = BrandZoneNewCategoryAdapter(itemView.context, hotBrands, itemOnClickListener)
        // The category mode never shows a footer.
        adapter.setFooterCount(0)
        binding.rlView.adapter = adapter

        val layoutParams = binding.rlView.layoutParams
        // Adds 7 dp above and 3 dp below the nested list, but only when its params are
        // LinearLayout params. Otherwise the margins are left unchanged.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, oneDp * 7, 0, oneDp * 3)
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            itemOnClickListener: View.OnClickListener
        ): SelectedBrandsViewHolder {
            // Inflates with attachToParent set to false, so the outer RecyclerView can attach the
            // item view itself.
            val binding: AdapterBrandListBinding = AdapterBrandListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectedBrandsViewHolder(
                binding,
                itemOnClickListener
            )
        }
    }
}
