/*
 * Supplies the mall page's top banner carousel with its page layout and its holders. Each holder
 * gets the list size and a click callback. The callback reports the clicked entry's stat sign and
 * opens its content link with the source "MallSuggest".
 */
package com.lorroro.m.ui.trade.commodity

import android.view.View
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.commodity.adapter.NewBannerHolder
import analysis.AnalysisReporter

class CommodityBannerCreator(val list: ArrayList<HhzContentExtend<ItemBannerInfo>>, val fragment: CommodityFragment) : CBViewHolderCreator {
    override fun createHolder(itemView: View): Holder<*> {
        return NewBannerHolder(itemView, list.size, object : NewBannerHolder.OnBannerClickListener {
            override fun onPositionClick(position: Int) {
                // The position indexes this creator's list, which refreshTop also passes to
                // setPages, so the holder and the carousel see the same entries.
                AnalysisReporter.reportStat(list[position].statSign ?: "")
                LinkRouter.openLink(fragment.context, list[position].content.link ?: "", "MallSuggest", null, null)
            }
        }, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_banner_layout
    }
}
