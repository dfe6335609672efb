/*
 * Binds a banner carousel inside a feed row from a ContentInfo's banner_list. Looping and
 * auto-turning depend on how many banners there are. BannerCreator gives the pages to
 * ConvenientBanner, and each page reports its click and forwards it to the optional listener. Show
 * events go out for the first page when the row binds and for each page selected after that.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.entity.ContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener

class WaterFullScrollBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val banner: ConvenientBanner<ItemBannerInfo> = view.findViewById(R.id.bannerFeeds)

    fun bindData(data: ContentInfo, listener: CommodityClickListener?) {
        // Two or more banners loop and auto-turn. A single banner does neither.
        if (data.banner_list.size > 1) {
            // Checking isTurning keeps a rebind from restarting a carousel that is already
            // turning.
            if (!banner.isTurning) {
                // 开始自动翻页
                banner.startTurning(1500)
            }
            banner.setCanLoop(true)
            // page indicator drawables
            banner.setPageIndicator(intArrayOf(2131690101, 2131690103))
        } else {
            banner.setCanLoop(false)
        }

        // The creator holds the same ContentInfo, so click positions index into the list that was
        // passed as pages.
        banner.setPages(BannerCreator<Any>(data, listener), data.banner_list)
        // An empty list reports no show event. A null statSign is sent as "".
        if (data.banner_list.size > 0) {
            StatHelper.trackShow(data.banner_list[0].statSign ?: "")
        }


        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // The selected page index is used as a direct index into banner_list.
            override fun onPageSelected(i: Int) {
                StatHelper.trackShow(data.banner_list[i].statSign ?: "")
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    /**
     * Each holder it creates gets a click callback that tracks the click for that banner position
     * and then calls onBannerClick. The created BannerHolder is cast to the Holder type parameter.
     */
    private class BannerCreator<Holder>(private val info: ContentInfo, private val listener: CommodityClickListener?) : CBViewHolderCreator<Any> {
        override fun createHolder(): Holder {
            return BannerHolder(object : BannerHolder.ItemClickListener {
                override fun onItemClick(position: Int) {
                    StatHelper.trackClick(info.banner_list[position].statSign ?: "")
                    listener?.onBannerClick(info.banner_list[position])
                }
            }) as Holder
        }
    }
}
