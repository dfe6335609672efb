/*
 * Text and link pair used as HomeHeadEntity.decoration_info, both defaulting to empty strings.
 */
package com.entity

data class HomeHeadDecoration(
    var text: String? = "",
    var link: String? = ""
)
