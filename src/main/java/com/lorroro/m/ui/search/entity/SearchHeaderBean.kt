/*
 * Groups search header lists and links, and derives a header type from which list has entries.
 */
package com.lorroro.m.ui.search.entity

import com.entity.ContentInfo
import com.entity.MallGoodsInfo

data class SearchHeaderBean(
        val designer_list: ArrayList<ContentInfo>,
        val tab2_designer_link: String,
        val more_data_statsign: String,
        val wiki_list: ArrayList<MallGoodsInfo>){

    val showHeaderType: Int
        get() = when {
            // The designer list wins: when both lists are non-empty the result is still 2.
            designer_list.isNotEmpty() -> 2
            wiki_list.isNotEmpty() -> 1
            else -> 0
        }

}
