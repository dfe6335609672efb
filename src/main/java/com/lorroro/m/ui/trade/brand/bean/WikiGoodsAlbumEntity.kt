/*
 * Data holder for an album block: background images, title and subtitle with colour strings, a
 * type code and goods entries.
 */
package com.lorroro.m.ui.trade.brand.bean

data class WikiGoodsAlbumEntity(
    val bgIcon: String,
    val bgPic: String,
    val list: ArrayList<GoodsAlbumEntity>,
    val subtitle: String,
    val subtitleColor: String,
    val title: String,
    val titleColor: String,
    val type: Int)
