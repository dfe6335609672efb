/*
 * Holds a remark, which is required and mutable, plus optional avatar, nick and id.
 */
package com.lorroro.m.ui.trade.wikiList.bean

class DescInfo(val avatar: String? = "",
               val nick : String? = "",
               val obj_id : String? = "",
               var remark: String)
