package com.entity

/**
 * @param tag 搜索提示标签词
 * */
class SearchHintEntity (
        val statSign: String,
        val tag: String
)
