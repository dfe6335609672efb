package com.entity

/**
 * 设计圈-最新作品
 */
data class CommonCardInfo(
        val link: String,
        val margin: Int,
        val main_title: String,
        val main_size: Int,
        val sub_title: String,
        val sub_size: Int,
        val photo: String,
        val module_icon: String?,
        val bottom_background_image: String?,
        val user: CardUserInfo,
        val background_image: String)
