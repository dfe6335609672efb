package com.entity

//问题列表
data class DecorateQaList(
        var link: String? = "",//跳转问答列表链接
        var list: List<DecorateQA>? = ArrayList(),
        var title: String? = "",
        var statSign: String? = ""
)
