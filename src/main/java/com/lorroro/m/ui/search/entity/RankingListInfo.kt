/*
 * One titled ranking group whose list of RankingInfo rows may be null.
 */
package com.lorroro.m.ui.search.entity

data class RankingListInfo(val list : List<RankingInfo>? , val type : String , val title : String , val statSign : String)
