/*
 * Article tab entry; only is_select is var, so it can change.
 */
package com.entity

class ManagerHomeArticleTitleBean(
    val name: String = "",
    val tab_id: String,
    val count: Int,
    var is_select: Boolean
)
