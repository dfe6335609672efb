/*
 * Holds a title string with a count and a max value.
 */
package com.lorroro.m.ui.trade.brand.bean

class TitleBean(val title: String, val count: Int, val max: Int)
