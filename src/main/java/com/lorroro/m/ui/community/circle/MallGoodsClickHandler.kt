package com.lorroro.m.ui.community.circle

import com.entity.MallGoodsInfo
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener

/**
 * Stateless, so one shared instance serves every card.
 */
object MallGoodsClickHandler : Function1<MallGoodsInfo, Unit> {
    override fun invoke(info: MallGoodsInfo) {
        CheckWikiListener()
    }
}
