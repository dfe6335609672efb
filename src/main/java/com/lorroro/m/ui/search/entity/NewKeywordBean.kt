package com.lorroro.m.ui.search.entity

/**
 * @param newKeyword     新关键词
 * @param type           搜索目标
 * @param relaSearch     联想词
 */
class NewKeywordBean(
    val newKeyword: String,
    val type: String?,
    val requestId: String?,
    val relaSearch: String? = ""
)
