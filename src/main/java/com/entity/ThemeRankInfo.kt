/*
 * Holds a themed ranking module's titles, text sizes, image fields, link and nested ConvertInfo as
 * immutable values.
 */
package com.entity

data class ThemeRankInfo(
    val ranking_link: String,
    val title: String,
    val margin: Int,
    val sub_title: String,
    val sub_size: Int,
    val photo: String,
    val convert_info: ConvertInfo,
    val background_image: String,
    val module_icon: String,
    val main_title: String,
    val main_size: Int,
    val bottom_background_image: String,
)
