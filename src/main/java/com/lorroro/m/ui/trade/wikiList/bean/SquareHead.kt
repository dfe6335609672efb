/*
 * Header data for an album square: recommended albums, album categories and a nullable flag
 * defaulting to false.
 */
package com.lorroro.m.ui.trade.wikiList.bean

import com.entity.AlbumInfo
import com.entity.content.HhzContentExtend

import java.util.ArrayList

class SquareHead(
    val recommend: ArrayList<HhzContentExtend<AlbumInfo>>,
    val is_can_built_album:Boolean? = false,
    val album_category:ArrayList<AlbumCategory>
){
    /**
     * Leaves out is_can_built_album, so logs show only the two lists.
     */
    override fun toString(): String {
        return "SquareHead(recommend=$recommend, album_category=$album_category)"
    }

}
