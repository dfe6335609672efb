/*
 * Holds an edited album's link, which is required, and an optional id defaulting to "".
 */
package com.lorroro.m.ui.trade.wikiList.bean

class EditAlbumSuccessEntity(val album_link: String,
                             val album_id: String? = "")
