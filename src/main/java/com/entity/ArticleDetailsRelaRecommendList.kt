/*
 * Holds the related-recommendation data of an article detail: content blocks, a "more" entry with
 * title, link and a designer's recent photos, and related items.
 */
package com.entity

/**
 * Each property defaults to an empty list or object but stays nullable, so callers still need null
 * checks.
 */
data class ArticleDetailsRelaRecommendList(
    val recommend_block_list: RecommendBlockList? = RecommendBlockList(),
    val recommend_more_list: RecommendMoreList? = RecommendMoreList(),
    val relative_sitem_list: List<ArticleDetailsRecommendList.RelativeItem>? = emptyList()
) {
    data class RecommendMoreList(
        val designer: Designer? = Designer(),
        val title: String? = "",
        val link: String? = ""
    ) {
        data class Designer(
            val last_photos: List<HZUserInfo.LastPhoto>? = emptyList()
        )
    }

    data class RecommendBlockList(
        val content: List<ContentInfo>? = emptyList()
    )
}
