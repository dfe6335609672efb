/*
 * Blind box summary holding a link, stat sign, prizes and prize images.
 */
package com.entity

class SimpleBlindBoxInfo(
        val link: String,
        val statSign: String? = "",
        val list: ArrayList<SimplePrize>,
        val prize_imgs: ArrayList<String>)
