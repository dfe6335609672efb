/*
 * Renders one page of a "today's nice goods" banner built on the ConvenientBanner Holder type. The
 * banner calls initView to bind the page's views into the view binding, then calls updateUI with
 * each page's data. updateUI does nothing until initView has run. It loads the images, sets the
 * title and subtitle, reports the item view for analytics, shows up to three tags and reroutes
 * clicks to the listener.
 */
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
     * This stays null until initView runs. Because binding?.run is used, any update before then is
     * skipped.
     */
    private var binding: ItemTodayNiceWikiLayoutBinding? = null

    override fun updateUI(data: HhzContentExtend<TodayNiceGoodEntity>?) {
        binding?.run {
            BaseHhzImageLoader.loadImage(ivNiceWiki, data?.content?.img_url)
            BaseHhzImageLoader.loadImage(ivToadyGoodsBg, data?.content?.back_img_url)
            val backShowImg = data?.content?.back_show_img_url
            // The middle-ground image is loaded only when a non-empty URL exists. Otherwise the
            // view keeps whatever it showed before.
            if (!backShowImg.isNullOrEmpty() && backShowImg.isNotEmpty()) {
                BaseHhzImageLoader.loadImage(ivMidground, backShowImg)
            }
            slNiceWikiForeground.direction = -1f
            // Passes the title with a limit of 30 to StoreFeedHelper.truncateByWidth. A null title
            // is passed through unchanged.
            tvWikiTitle.text = StoreFeedHelper.truncateByWidth(data?.content?.title, 30)
            tvWikiDesc.text = data?.content?.sec_title
            slNiceWikiForeground.visibility
            AnalysisReporter.reportViewClick(data?.statSign, root)
            // Hides all three tag views first, so tags from a previously shown page do not carry
            // over when a page has fewer tags.
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
            tvTag3.visibility = View.GONE
            // Only indices 0 to 2 fill a tag view. For example, with five tags the last two are
            // ignored.
            data?.content?.tags_list?.forEachIndexed { index, tag ->
                when (index) {
                    0 -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag1.text = tag
                    }
                    1 -> {
                        tvTag2.visibility = View.VISIBLE
                        tvTag2.text = tag
                    }
                    2 -> {
                        tvTag3.visibility = View.VISIBLE
                        tvTag3.text = tag
                    }
                }
            }
            // The click handler is replaced on every update, so it always passes the current
            // page's data to the listener, even when that data is null.
            root.setOnClickListener {
                listener(data)
            }
        }
    }

    override fun initView(itemView: View) {
        binding = ItemTodayNiceWikiLayoutBinding.bind(itemView)
    }
}
