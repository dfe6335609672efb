/*
 * Binds a brand card that has one main picture and up to two small extra pictures shown over a
 * background view. Each bind loads the main picture, resets and then shows the extras according to
 * the list size, reports the statSign and applies the base class padding.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.databinding.ItemBrandSub3LayoutBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandSubBeautyViewHolder(view: View) : BrandSubBaseViewHolder(view) {

    private val binding = ItemBrandSub3LayoutBinding.bind(view)

    fun bindData(bean: HhzContentExtend<BrandBannerBean>, position: Int) {
        BaseHhzImageLoader.loadImage(binding.starPic, bean.content.pic_url)

        // All extras are hidden first because the holder is recycled. Without this, a card bound
        // earlier with two pictures would keep showing them.
        binding.subPic1.visibility = View.GONE
        binding.subPic2.visibility = View.GONE
        binding.bgView.visibility = View.GONE
        val imgListSize = bean.content.wiki_img_list?.size ?: 0
        // Only sizes 1 and 2 show anything. A null list counts as 0, and a size of 0 or of 3 or
        // more leaves every extra hidden, so a three-image list shows none.
        when (imgListSize) {
            1 -> {
                binding.bgView.visibility = View.VISIBLE
                binding.subPic1.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.subPic1, bean.content.wiki_img_list?.get(0) ?: "")
            }
            2 -> {
                binding.bgView.visibility = View.VISIBLE
                binding.subPic1.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.subPic1, bean.content.wiki_img_list?.get(0) ?: "")
                binding.subPic2.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.subPic2, bean.content.wiki_img_list?.get(1) ?: "")
            }
        }

        // This runs on every bind, not on a tap. A null statSign is sent as an empty string.
        AnalysisReporter.reportStatSignClick(bean.statSign ?: "")

        applyPadding(position)
    }

}
