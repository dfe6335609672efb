/*
 * Album section data: a nullable album list defaulting to null, and a nullable more-albums link
 * defaulting to an empty string.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

import com.entity.AlbumInfo
import com.entity.content.HhzContentExtend

class CommodityAlbumEntity (val album_list: ArrayList<HhzContentExtend<AlbumInfo>>? = null,
                                    val more_album_link:String? = "")
