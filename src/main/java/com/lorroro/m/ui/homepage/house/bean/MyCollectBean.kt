/*
 * One collection entry with images, a link, a stat sign and titles.
 */
package com.lorroro.m.ui.homepage.house.bean

class MyCollectBean (
    val images: ArrayList<String>,
    val link: String,
    val statSign: String,
    val sub_title: String,
    val title: String
)
