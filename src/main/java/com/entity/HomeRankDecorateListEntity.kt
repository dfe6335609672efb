package com.entity

/**
 * @FileDescription: 首页头部数据
 */
data class HomeRankDecorateListEntity(
    var decorate_qa_list: DecorateQaList?,
    var rank_list: RankList?,
)
