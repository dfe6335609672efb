/*
 * Shows a ContentInfo's banner_list as an auto-turning ConvenientBanner in a feed row and reports
 * stats for it. bindData installs a BannerCreator whose holders pass the clicked page index to
 * BannerClickAdapter, which reports that page's stat sign and forwards its banner to
 * ICommodityClickListener. PageChangeAdapter reports each newly selected page.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.View
import analysis.AnalysisReporter
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.ContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener

class WaterFullScrollBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val banner = itemView.findViewById<ConvenientBanner<ItemBannerInfo>>(R.id.bannerFeeds)

    fun bindData(data: ContentInfo, listener: ICommodityClickListener?) {
        // A null or empty list leaves the banner as last bound.
        if (data.banner_list == null || data.banner_list.isEmpty()) return
        banner.setPages(BannerCreator(data, listener), data.banner_list)
        if (data.banner_list.size > 1) {

            // Turning starts at a 1500 ms interval only when the banner is not already turning.
            if (!banner.isTurning) {
                banner.startTurning(1500)
            }
            banner.setCanLoop(true)
            banner.setPageIndicator(intArrayOf(R.mipmap.icon_banner_n, R.mipmap.icon_banner_s))
        } else {
            banner.setCanLoop(false)
        }
        // The first page's stat sign is reported on each bind, as an empty string when null.
        if (data.banner_list.size > 0) AnalysisReporter.reportStatSignClick(data.banner_list[0].statSign ?: "")
        banner.setOnPageChangeListener(PageChangeAdapter(data))
    }

    class BannerCreator(private val info: ContentInfo, private val listener: ICommodityClickListener?) : CBViewHolderCreator {
        override fun createHolder(itemView: View): Holder<*> {
            return BannerHolder(itemView, info.banner_list.size, BannerClickAdapter(info, listener))
        }

        override fun getLayoutId(): Int {
            return R.layout.item_banner_layout
        }

        class BannerClickAdapter(private val info: ContentInfo, private val listener: ICommodityClickListener?) : BannerHolder.OnBannerClickListener {
            /**
             * position indexes banner_list directly, so it must already lie within the list.
             */
            override fun onPositionClick(position: Int) {
                AnalysisReporter.reportStat(info.banner_list[position].statSign ?: "")
                listener?.onBannerClicked(info.banner_list[position])
            }
        }
    }

    class PageChangeAdapter(private val info: ContentInfo) : OnPageChangeListener {
        override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        }

        override fun onPageSelected(position: Int) {
            AnalysisReporter.reportStatSignClick(info.banner_list[position].statSign ?: "")
        }

    }


}
