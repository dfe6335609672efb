package com.entity

/**
 * list defaults to null rather than empty, so check before iterating.
 */
class SimpleRankingListInfo(
        val ranking_id: Int,
        var ranking_name: String?,
        val link: String,
        val background_color: String,
        val statSign: String? = "",
        val list: ArrayList<SimpleRankingEntity>? = null
)
