package com.entity

import java.util.ArrayList

/**
 * 榜单信息
 */
data class RankInfo(
        var link:String? = "",
        var list:ArrayList<Rank>? = ArrayList(),
        var statSign:String? = "",
        var title:String? = "",
        var recommendation:String? = "",
        var cover_pic_color:String? = "",
        var top_num:String? = "",
        var type:Int? = 0,
        var rank_id:String? = "",
        var head_logo:String? = ""
)
