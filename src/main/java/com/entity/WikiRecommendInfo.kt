package com.entity

/**
 * 商品的推荐理由：type 1 好友喜欢，2 好友收藏，3 榜单，4 推荐语，5 所在清单
 */
class WikiRecommendInfo(
    val type: Int = 0,
    val nick: String? = null,
    val avatar: ArrayList<String>? = null,
    val ranking_info: String? = null,
    val recommendation: String? = null,
    val album: String? = null
)
