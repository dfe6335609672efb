package com.entity

/**
 * @FileDescription:首页头部数据
 */
data class HomeHeadEntity(
    var decoration_info: HomeHeadDecoration?,
    var rank_info: HomeRank?,
)
