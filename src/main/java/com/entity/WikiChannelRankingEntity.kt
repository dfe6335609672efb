package com.entity

/**
 * 好物频道的三个榜单（热门、口碑、品牌）和全部榜单的链接
 */
class WikiChannelRankingEntity(
    val hot: SimpleRankingListInfo? = null,
    val public_praise: SimpleRankingListInfo? = null,
    val brand: SimpleRankingListInfo? = null,
    val link: String? = null
)
