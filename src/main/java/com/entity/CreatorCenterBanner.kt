/*
 * Binds one banner item to an integer type and a statSign string.
 */
package com.entity

data class CreatorCenterBanner(
    val statSign: String,
    val banner: ItemBannerInfo,
    val type: Int
)
