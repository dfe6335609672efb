/*
 * Data class, so equality compares cover_img, id, link and statSign.
 */
package com.lorroro.m.ui.homepage.construction.bean

data class OriginalMedia(val cover_img:String, val id:String, val link:String,val statSign: String)
