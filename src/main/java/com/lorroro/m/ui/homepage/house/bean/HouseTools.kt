/*
 * Groups the banner ad, the tool entries and the collect entry into one value.
 */
package com.lorroro.m.ui.homepage.house.bean

data class HouseTools(
    val ad: BannerInfo,
    val tools: ArrayList<HouseToolBean>,
    val fav: MyCollectBean
)
