/*
 * Bundles a photo list with an integer type and a statSign string.
 */
package com.entity

data class AlbumList(
    val photo: PhotoListInfo,
    val type: Int,
    val statSign: String
)
