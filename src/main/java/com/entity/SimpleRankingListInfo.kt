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
) {
    /** Which ranking card this is ("hot", "public_praise", "brand"); set when the cards are listed. */
    var typeStr: String? = null
}
