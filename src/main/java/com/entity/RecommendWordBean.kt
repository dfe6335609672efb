/*
 * Recommended search word; data class gives equality over all four fields.
 */
package com.entity

data class RecommendWordBean(val color:String, val pic_url:String? = "",
                             val search_word:String, val statSign:String? = "")
