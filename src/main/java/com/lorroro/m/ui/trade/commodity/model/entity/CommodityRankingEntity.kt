/*
 * Ranking section data: a nullable list of wrapped ranking entries defaulting to null, and a
 * nullable more-ranking link defaulting to an empty string.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

import com.entity.RankingContent
import com.entity.content.HhzContentExtend

class CommodityRankingEntity(val ranking_list: ArrayList<HhzContentExtend<RankingContent>>? = null,
                             val more_ranking_info_link:String? = "")
