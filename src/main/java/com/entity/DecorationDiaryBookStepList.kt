/*
 * Groups photo lists by stage for a diary book; its nullable fields default to zero, an empty
 * string or an empty list.
 */
package com.entity

data class DecorationDiaryBookStepList(
    val list: List<DiaryStepListInfo>? = listOf()
) {
    data class DiaryStepListInfo(
        val type: Int? = 0,
        val stage_id: Int? = 0,
        val stage_name: String? = "",
        val photo_list: List<ContentInfo>? = listOf()
    )
}
