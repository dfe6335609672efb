/*
 * Describes a second-level topic with its cover, description, link, participant count and
 * participant avatars.
 */
package com.lorroro.m.ui.trade.brand.bean

data class SecondTopicInfo(
    val avatar_list: List<String>, // 该话题正在参加专辑的用户头像信息
    val cover_img: String, // 封面图
    val id: Int,
    var join_num: Int, // 正在参与专辑项目的用户
    val link: String,
    val statSign: String,
    val topic_desc: String, // 封面文字描述
    val topic_name: String // 全称
)
