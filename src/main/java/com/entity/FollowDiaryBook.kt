/*
 * Holds a single nullable is_watched Int that defaults to zero.
 */
package com.entity

data class FollowDiaryBook(
        val is_watched: Int? = 0
)
