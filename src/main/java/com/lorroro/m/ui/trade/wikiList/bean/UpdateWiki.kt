/*
 * Request data naming a wiki by id with optional content, both defaulting to empty.
 */
package com.lorroro.m.ui.trade.wikiList.bean

class UpdateWiki(
    val wiki_id:String = "",
    val content: String? = ""
)
