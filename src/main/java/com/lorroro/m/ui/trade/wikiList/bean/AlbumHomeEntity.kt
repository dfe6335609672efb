/*
 * Holds album home counters, preview image URLs and a flag for whether an album can be built.
 */
package com.lorroro.m.ui.trade.wikiList.bean

/**
 * Every parameter is nullable with a default of 0, "" or false, so an instance can be built with
 * no arguments; as a plain class it has no generated equals or toString.
 */
class AlbumHomeEntity(var album_fav_total: Int? = 0,
                      var album_self_total: Int? = 0,
                      val relate_wiki_counter : Int? = 0,
                      val relate_wiki_img_url: String? = "",
                      val fav_spu_counter: Int? = 0,
                      val fav_spu_img_url: String? = "",
                      val buy_spu_counter : Int? = 0,
                      val buy_spu_img_url: String? = "",
                      var is_can_built_album: Boolean? = false
)
