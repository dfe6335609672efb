package com.lorroro.m.ui.homepage.home.commodity.listener

import com.entity.ItemBannerInfo
import com.entity.RankingInfoEntity

/**
 * Clicks on the goods tab's rows: the channel grid, the topic, blind-box and banner cards, the
 * ranking titles and the ranking cards.
 */
interface CommodityClickListener {
    fun onChannelClick(category: ItemBannerInfo, position: Int)

    fun onTopicClick(topicId: String)

    fun onBlindBoxClick(link: String)

    fun onBannerClick(banner: ItemBannerInfo)

    fun onRankTitleClick(ranking: RankingInfoEntity, position: Int)

    fun onRankContentClick(link: String)
}
