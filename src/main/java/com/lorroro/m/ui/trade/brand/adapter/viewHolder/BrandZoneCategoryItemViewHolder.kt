/*
 * Shows one brand sub-category tile with a title and an icon. A single click listener is set once
 * when the holder is built. Each bind stores the category and its position as view tags, so that
 * shared listener can read them back from the clicked view to tell tiles apart. Holders are
 * created through create.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.GoodsCategory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemBrandCategoryBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandZoneCategoryItemViewHolder(
        val binding: ItemBrandCategoryBinding,
        listener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the pixel size of 1dp, computed only on first access.
     */
    val unitDp: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    init {
        itemView.setOnClickListener(listener)
    }

    fun bindTitleAndIcon(subCateBean: GoodsCategory.SubCateBean) {
        binding.tvBrandName.text = subCateBean.title
        BaseHhzImageLoader.loadImage(binding.ivBrandCategory, subCateBean.icon)
    }


    fun setItemTags(subCateBean: GoodsCategory.SubCateBean, position: Int) {
        itemView.apply {
            // The tags are rewritten on every bind, since a recycled view would otherwise carry an
            // earlier item's data.
            setTag(R.id.tag_item, subCateBean)
            setTag(R.id.tag_position, position)
        }
    }


    fun bind(
            info: GoodsCategory.SubCateBean,
            position: Int
    ) {
        setItemTags(info, position)
        bindTitleAndIcon(info)
        // This is reported on every bind, not only when the tile is tapped.
        AnalysisReporter.reportStatSignClick(info.statSign)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): BrandZoneCategoryItemViewHolder {
            // The view is not attached to the parent here: RecyclerView adds the item view itself.
            val binding = ItemBrandCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BrandZoneCategoryItemViewHolder(binding, listener)
        }
    }
}
