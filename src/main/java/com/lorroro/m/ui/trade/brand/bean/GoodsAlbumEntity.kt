/*
 * Holds one goods album's display data: cover, title, description, tags, link, joiner count and
 * avatars of the users who joined.
 */
package com.lorroro.m.ui.trade.brand.bean

data class GoodsAlbumEntity(
    val cover_img_url: String?, // 封面图
    val album_id: String,
    val desc: String,
    val title: String,
    val album_link: String,
    val avatar_list: List<String>,  // 加入的的用户头像地址
    val first_tag: String,
    val joiner_num: Int,
    val second_tag: String
)
