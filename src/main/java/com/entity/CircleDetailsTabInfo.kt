/*
 * Describes circle-details tabs and the selected tab, by id and index; every field is nullable
 * with a default.
 */
package com.entity

data class CircleDetailsTabInfo(
    val list: List<CircleTabInfo>? = emptyList(),
    val selected_tab_id: Int? = 0,
    val selected_index: Int? = 0
) {
    data class CircleTabInfo(
        val name: String? = "",
        val show_type: String? = "",
        val icon: String? = "",
        val url: String? = "",
        val tab_id: Int? = 0,
        val type: Int? = 0
    )
}
