package com.entity

/**
 * 关联词类
 */
data class AssociationWordInfo (
        val icon: String,
        val is_display_pic: Int? = 0,
        val list: ArrayList<RecommendWordBean>?,
        val title: String)
