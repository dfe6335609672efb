package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.content.HhzContentExtend
import com.lorroro.m.databinding.ItemTodayNiceWikiLayoutBinding
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.trade.brand.bean.TodayNiceGoodEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class TodayNiceGoodBannerViewHolder( itemView: View,val listener: (HhzContentExtend<TodayNiceGoodEntity>?) -> Unit) :
    Holder<HhzContentExtend<TodayNiceGoodEntity>>(itemView) {


    /**
     * Stays null until initView runs. Until then, updateUI does nothing.
     */
    private var binding: ItemTodayNiceWikiLayoutBinding? = null

    override fun updateUI(data: HhzContentExtend<TodayNiceGoodEntity>?) {
        binding?.run {
            BaseHhzImageLoader.loadImage(niceWiki, data?.content?.img_url)
            BaseHhzImageLoader.loadImage(goodsBg, data?.content?.back_img_url)
            val backShowImg = data?.content?.back_show_img_url
            // A null or empty URL leaves midground untouched.
            if (!backShowImg.isNullOrEmpty() && backShowImg.isNotEmpty()) {
                BaseHhzImageLoader.loadImage(midground, backShowImg)
            }
            niceWikiForeground.direction = -1f
            wikiTitle.text = StoreFeedHelper.truncateByWidth(data?.content?.title, 30)
            wikiDesc.text = data?.content?.sec_title
            niceWikiForeground.visibility
            AnalysisReporter.reportViewClick(data?.statSign, root)
            // Only the first three tags are shown. Any extra tags are ignored.
            data?.content?.tags_list?.forEachIndexed { index, tag ->
                when (index) {
                    0 -> {
                        tag1.visibility = View.VISIBLE
                        tag1.text = tag
                    }
                    1 -> {
                        tag2.visibility = View.VISIBLE
                        tag2.text = tag
                    }
                    2 -> {
                        tag3.visibility = View.VISIBLE
                        tag3.text = tag
                    }
                }
            }
            // The click passes back the same data that was bound, which may be null.
            root.setOnClickListener {
                listener(data)
            }
        }
    }

    /**
     * Binds the view that was passed in rather than inflating a new one.
     */
    override fun initView(itemView: View) {
        binding = ItemTodayNiceWikiLayoutBinding.bind(itemView)
    }
}
