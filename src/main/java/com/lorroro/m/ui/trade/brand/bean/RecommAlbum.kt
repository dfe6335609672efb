/*
 * Carries goods albums, each wrapped in HhzContentExtend, plus a link to more albums.
 */
package com.lorroro.m.ui.trade.brand.bean

import com.entity.content.HhzContentExtend

data class RecommAlbum (
    val list: ArrayList<HhzContentExtend<GoodsAlbumEntity>>,
    val more_album_link:String
)
