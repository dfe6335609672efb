/*
 * Groups the header sections of a wiki channel, from categories and rankings to brands, stores and
 * their more-links.
 */
package com.entity

/**
 * Every parameter has a default, so it builds with no arguments; sections default to null, links
 * to empty strings.
 */
class WikiChannelHeadEntity(
    val category: ArrayList<ItemBannerInfo>? = null,
    val ranking_info: ArrayList<SimpleRankingListInfo>? = null,
    val topic: SimpleTopicInfo? = null,
    val blind_box: SimpleBlindBoxInfo?=null,
    val welfare_agency_banner_list: ArrayList<WelfareAgencyBannerInfo>? = null,
    val welfare_agency_user: WelfareAgencyUserInfo?=null,
    val brand_list: ArrayList<ContentInfo>? = null,
    val store_list: ArrayList<StoreInfo>? = null,
    val top_banner: ArrayList<ItemBannerInfo>? = null,
    val more_brand_link: String? = "",
    val more_store_link: String? = "",
    val more_ranking_info_link: String? = "",

)
