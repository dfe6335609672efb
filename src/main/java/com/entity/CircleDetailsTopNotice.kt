/*
 * Holds notice items and a type code; each nullable field defaults to empty or zero when absent.
 */
package com.entity

data class CircleDetailsTopNotice(
    val list: List<NoticeItem>? = emptyList(),
    val type: Int? = 0
) {
    data class NoticeItem(
        val icon: String? = "",
        val id: Int? = 0,
        val index: Int? = 0,
        val link: String? = "",
        val statSign: String? = "",
        val title: String? = ""
    )
}
