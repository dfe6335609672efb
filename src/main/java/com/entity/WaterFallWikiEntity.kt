/*
 * Wraps exactly one non-null MallGoodsInfo as the wiki_info of a waterfall entry.
 */
package com.entity

class WaterFallWikiEntity(
    val wiki_info: MallGoodsInfo
)
