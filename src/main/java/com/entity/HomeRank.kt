/*
 * Big, upper-right and lower-right rank slots held by HomeHeadEntity.rank_info.
 */
package com.entity

data class HomeRank(
    var big_rank: RankInfo?,
    var up_right_rank: RankInfo?,
    var down_right_rank: RankInfo?
)
