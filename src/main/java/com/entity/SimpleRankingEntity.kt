/*
 * One ranking entry: optional id, top number, cover image, title and brand name.
 */
package com.entity

class SimpleRankingEntity(
        val id: String?,
        val top_num: Int,
        val cover_img: String,
        val title: String,
        val brand_name: String
)
