package com.entity

import java.util.ArrayList

/**
 * 榜单列表实体
 */
data class RankList(
        var area_name:String? = "",
        var link:String? = "",
        var list:ArrayList<RankEntity>? = ArrayList(),
        var statSign:String? = "",
        var subtitle:String? = "",
        var title:String? = "",
        var top_num:String? = "",
        var type:Int? = 0
)
