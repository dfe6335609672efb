/*
 * Immutable ranking row whose constructor requires all nine values, since none has a default.
 */
package com.lorroro.m.ui.search.entity

data class RankingInfo(val adv_icon : String ,val index_icon : String ,val is_adv : Int ,val link : String ,val name : String ,val statSign : String ,val type : Int,val from : String,val search_request_id : String)
