/*
 * Gson-mapped search suggestion pairing the bold search_word with the full display_word phrase.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class SearchAssociationWordBean(
    @SerializedName("search_word")
    val search_word: String, //加粗字段
    @SerializedName("display_word")
    val display_word: String,//搜索词 加粗字段 + 未加粗字段
    @SerializedName("statSign")
    val statSign: String
)
