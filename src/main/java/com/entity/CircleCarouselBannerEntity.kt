package com.entity

/**
 * 轮播图
 */
data class CircleCarouselBannerEntity(
    val banner_list: List<ItemBannerInfo>? = listOf(),
    val type: Int?=0) {
    /**
     * 圈子 tab
     *
     * @property name tab名字
     */
    data class CircleTabInfo(
        val name: String? = "",
        val tab_id: Int? = 0,
        val type: Int? = 0)
}
