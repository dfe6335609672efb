/*
 * Bundles an album's info, owner and counters with a mutable statistics tag.
 */
package com.entity

data class Album(
        val album_info: AlbumInfo?,
        val user_info: HZUserInfo?,
        val counter: PhotoDeedInfo?,
        var statSign: String = "" //统计标志
)
