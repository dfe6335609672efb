package com.entity

//问题
data class DecorateQA(
        var detail_link: String? = "",//跳转详情h5链接
        var question_title: String? = "",//问题
        var sub_title: String? = "", //副标题
        var statSign: String? = ""

)
