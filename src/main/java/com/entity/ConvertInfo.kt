/*
 * Groups a list of avatar strings, an integer hidden value and a description text.
 */
package com.entity

data class ConvertInfo(
    val avatar_list: List<String>,
    val hidden: Int,
    val desc: String
)
