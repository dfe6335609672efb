/*
 * One house tool entry with images, links, a stat sign, titles and an integer type.
 */
package com.lorroro.m.ui.homepage.house.bean

data class HouseToolBean (
    val images: ArrayList<String>,
    val link: String,
    val add_link: String,
    val statSign: String,
    val bottom_image: String,
    val sub_title: String,
    val type:Int,
    val title: String
)
