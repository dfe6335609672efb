/*
 * Describes one banner with its link and position index; only info, sub_title and title may be
 * null.
 */
package com.entity

class WelfareAgencyBannerInfo(
    val banner: String,
    val id: Int,
    val index: Int,
    val info: BannerWikiInfo?,
    val link: String,
    val statSign: String,
    val sub_title: String?,
    val title: String?,
    val activity_type:Int
)
