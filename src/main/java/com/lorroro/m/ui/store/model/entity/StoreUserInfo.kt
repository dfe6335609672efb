package com.lorroro.m.ui.store.model.entity

import com.entity.ApiShareInfo
import com.entity.ContentInfo

/**
 * 类描述：店主信息
 */
data class StoreUserInfo(
        val card_cover_pic_url: String,
        val city_id: String,
        val cover_pic_url: String,
        val desc: String,
        val distance: String,
        val id: String,
        val img_total: Int,
        val is_follow: Int,
        val is_open: Boolean,
        val latitude: String,

        val list: ArrayList<ContentArrayEntity>,
        val logo: String,
        val longitude: String,
        val open_time: String,
        val sale_info: SaleInfo?,
        val server_area: String,
        val server_content: String,
        val server_trait: List<String>?,
        val show_address: String,
        val store_identity: Int,
        val store_name: String,
        val more_store_link: String?,
        val store_intro_link: String?,
        val map_link: String?,
        val uid: String,
        val video_total: Int,
        var show_group_title: Int,
        val other_stores_total: Int,
        val designer_card_total: Int,
        val show_mini_program: Int,
        val card_total: Int,
        val phone: String,
        val card_list: ArrayList<ContentInfo>?,
        val designer_card_list: ArrayList<ContentInfo>?,
        val share_info: ApiShareInfo
)
