/*
 * A list of recommended content items together with a bottom links string.
 */
package com.lorroro.m.ui.homepage.house.bean

import com.entity.ContentInfo

data class RecommendHouse(
    val bottom_links: String,
    val list: ArrayList<ContentInfo>
)
