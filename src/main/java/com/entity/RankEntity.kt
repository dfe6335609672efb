package com.entity

/**
 * 榜单实体
 */
data class RankEntity (
        var cover_img:String? = "",
        var rank_id:String? = "",
        var rank_link:String? = "",
        var rank_name:String? = "",
        var statSign:String? = ""
)
