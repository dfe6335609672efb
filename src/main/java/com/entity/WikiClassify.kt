package com.entity

/**
 * 找好物页的一个分类 tab
 */
class WikiClassify(
    val classify_id: Int = 0,
    val classify_name: String? = null
)
