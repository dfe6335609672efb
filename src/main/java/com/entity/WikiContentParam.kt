/*
 * Carries one wiki item's counts, button text, links and user fields; is_fav and is_buy are Ints
 * rather than Booleans.
 */
package com.entity

public class WikiContentParam(
    val wiki_id: String,
    val talk_about_num: Int,
    val brand_talk_about_num: Int,
    val btn_text: String,
    val link: String,
    val open_other_link: String,
    val uid: String,
    val is_fav: Int,
    val is_buy: Int,
    val avatar: String,
    val statSign: String
)
