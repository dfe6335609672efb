/*
 * Groups a list of pictures under a month and year, both held as strings.
 */
package com.entity

data class AlbumByMonth(
        val month: String,
        val year: String,
        var picList: MutableList<PicEntity>
)
