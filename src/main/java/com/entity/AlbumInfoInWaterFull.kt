/*
 * Plain album record with nested counter and user info; only is_favorite and is_like are var, so
 * those two flags can change in place.
 */
package com.entity

data class AlbumInfoInWaterFull(
    val album_id: String,
    val album_link: String,
    val counter: PhotoDeedInfo,
    val cover_img_url: String,
    val desc: String,
    var is_favorite: Int,
    var is_like: Int,
    val joiner_num: Int,
    val quality: String,
    val status: String,
    val title: String,
    val uid: String,
    val user_info: HZUserInfo,
    val wiki_count: String
)
