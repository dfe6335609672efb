package com.entity

/**
 * 简单的用户实体
 */
data class HhzSimpleUserInfo(
    val avatar: String,//用户头像
    var is_follow_new : Int = 0,
    val labels: List<String>?,//标签
    val nick: String,//用户昵称
    val type: String,//验证类型：icon-验证失败，expert-达人，icon-0-普通验证，gold_icon-1-一级金V，gold_icon-2-二级金V，truth_icon-勾兑
    val uid: String,//用户ID
    val statSign:String
)
