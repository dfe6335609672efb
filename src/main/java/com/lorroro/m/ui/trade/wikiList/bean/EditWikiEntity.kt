/*
 * Pairs a wiki's goods info with its content info; id defaults to 0 and statSign to empty.
 */
package com.lorroro.m.ui.trade.wikiList.bean

import com.entity.MallGoodsInfo

data class EditWikiEntity(val content_info: DescInfo,
                          val id:Int? =0,
                          val statSign:String? ="",
                          val wiki_info: MallGoodsInfo)
