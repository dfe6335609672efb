/*
 * Data for one sub-topic card; style 1 or 2 selects its text colors.
 */
package com.lorroro.m.ui.homepage.construction.bean

class CategoryItem(val cover_img: String, val desc:String, val id:Int, val link: String,val statSign:String, val style: Int, val title:String)
