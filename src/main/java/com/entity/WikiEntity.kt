/*
 * Pairs one goods record with its list of content notes; neither property may be null.
 */
package com.entity

class WikiEntity(
    val wiki_info: MallGoodsInfo,
    val note_list: ArrayList<ContentInfo>
)
