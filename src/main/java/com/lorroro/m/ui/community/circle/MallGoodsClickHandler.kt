/*
 * Holds no state, so one shared object handles every tap on a goods item. It routes with the
 * "circle" tag and a new FromAnalysisInfo each time.
 */
package com.lorroro.m.ui.community.circle

import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.lorroro.m.router.RouteNavigator

object MallGoodsClickHandler : Function1<MallGoodsInfo, Unit> {
    override fun invoke(info: MallGoodsInfo) {
        RouteNavigator.toWikiDetailOrLink("circle", info.id, info.middle_link, FromAnalysisInfo())
    }
}
