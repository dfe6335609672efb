/*
 * Forwards a tap on a goods image to analytics and the card listener: it reports the item's
 * statSign, then opens the goods through onGoodsClick. The tapped index is never used.
 */
package com.lorroro.m.ui.wiki.middleList

import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.FindCommodityWikiPicHolder
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import analysis.AnalysisReporter

class PicClickStatListener(
    private val obj: HhzContentExtend<out MallGoodsInfo>,
    private val onWikiCardClickListener: OnWikiCardClickListener
) :
    FindCommodityWikiPicHolder.OnClickListener {
    override fun onItemClick(index: Int) {
        AnalysisReporter.reportStat(obj.statSign)
        onWikiCardClickListener.onGoodsClick(obj.content)
    }
}
