/*
 * Rank entry whose nullable fields default to an empty string and zeros, so it can be built
 * without arguments.
 */
package com.entity

data class Rank(
    var cover_img:String? = "",
    var top_num : Int? = 0,
    var id : Int? = 0
)
