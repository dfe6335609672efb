package com.entity

/**
 *    desc   : tab 信息数据
 *
 */
data class TabListInfo(
        val list: List<TabList>,
        val selected_index: Int
)
