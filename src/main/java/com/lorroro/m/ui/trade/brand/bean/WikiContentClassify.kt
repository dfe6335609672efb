/*
 * Holds three read-only values; unlike a data class, instances compare by identity.
 */
package com.lorroro.m.ui.trade.brand.bean

class WikiContentClassify(val wikiId: String, val type: Int, val title: String)
