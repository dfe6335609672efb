/*
 * Data class pairing the weekly link with its list of WeeklyRate entries.
 */
package com.entity

data class Weekly(val weekly_link: String,//周刊链接
                  val weekly_list: List<WeeklyRate>//数据
)
