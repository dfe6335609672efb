package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

/***
 * 通用搜索
 */
class CommonSearchBean(
    @SerializedName("query") var query: String = ""
)
