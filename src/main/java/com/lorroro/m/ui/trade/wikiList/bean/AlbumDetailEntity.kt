/*
 * Holds an album's details, including its cover, status, owner uid, goods list and nullable user
 * info.
 */
package com.lorroro.m.ui.trade.wikiList.bean

import com.entity.HZUserInfo

import java.util.ArrayList

/**
 * Only wiki_count, joiner_num, album_link and user_info are var, so they can change after
 * construction; user_info may be null.
 */
data class AlbumDetailEntity(
        val album_id: String,
        val cover_img: String,
        val cover_img_url: String,
        val desc: String,
        val status: Int,
        val status_name: String,
        val title: String,
        val uid: String,
        val goods_list: ArrayList<EditWikiEntity>,
        var wiki_count: Int,
        var joiner_num: Int,
        var album_link : String,
        var user_info: HZUserInfo?
)
