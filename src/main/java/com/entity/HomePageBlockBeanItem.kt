/*
 * Maps one home block item from JSON by its Gson field names, covering images, house size and
 * type, book id, a count, status flags and a type code that is matched against the constants
 * below.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * @FileDescription: 首页标签
 */
class HomePageBlockBeanItem(
    @SerializedName("bottom_img") var bottomImg: String? = null,
    @SerializedName("back_img") var backImg: List<String>? = null,
    @SerializedName("house_size") var houseSize: String? = null,
    @SerializedName("book_id") var bookId: String? = null,
    @SerializedName("house_type") var houseType: String? = null,
    @SerializedName("num") var num: Int? = 0,
    @SerializedName("status") var status: Int? = 0,
    @SerializedName("is_business") var isBusiness: Int? = 0,
    @SerializedName("today_status") var todayStatus: Int? = 0,
    @SerializedName("type") var type: Int = 1,
    @SerializedName("aid") var aid: String? = "",
) {
    /**
     * Codes for type; every parameter has a default, so a missing type key leaves it at TYPE_DIARY
     * (1).
     */
    companion object {
        const val TYPE_DIARY = 1    //日记
        const val TYPE_ARTICLE = 2  //文章
        const val TYPE_CIRCLE = 3   //圈子
        const val TYPE_GOODS = 4    //商品
        const val TYPE_POINT = 5    //节点
        const val TYPE_COLLECT = 6  //专辑
    }
}
