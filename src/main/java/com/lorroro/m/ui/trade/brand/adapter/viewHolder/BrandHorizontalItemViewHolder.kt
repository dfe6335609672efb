/*
 * Displays one brand card in a horizontal list, built by create from an inflated
 * ItemHorizontalBrandBinding. One click listener covers the whole item. bind stores the
 * ContentInfo and position as view tags, where a shared listener can read them, then fills the
 * name, fan count and logo and reports the item's statSign.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.WaterFallBrandBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemHorizontalBrandBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter


class BrandHorizontalItemViewHolder(val binding: ItemHorizontalBrandBinding, listener: View.OnClickListener?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One dp converted to pixels, computed on first access from the item's context and then
     * cached.
     */
    val dpSize by lazy {
        DisplayUtils.dipToPx(itemView.context, 1F)
    }

    init {
        // A null listener leaves the item without a click handler.
        itemView.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): BrandHorizontalItemViewHolder {
            return BrandHorizontalItemViewHolder(
                ItemHorizontalBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
            )
        }
    }

    fun bind(info: ContentInfo, position: Int) {
        bindTag(info, position)
        bindBrand(info.brand)
        AnalysisReporter.reportStatSignClick(info.statSign)
    }

    fun bindBrand(info: WaterFallBrandBean) {
        binding.brandName.text = info.user_info?.brand?.name
        // A missing counter or fans value shows as 0, e.g. "0 住友关注".
        binding.descText.text = "${info.counter?.fans ?: 0} 住友关注"
        BaseHhzImageLoader.loadImage(binding.avatar, info.user_info?.brand?.logo)
    }



    fun bindTag(info: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
    }

}
