package com.entity

/**
 * @param user_info 用户信息，包含用户名，title，昵称，头像
 * @param stat_info 用户统计信息，包含关注数，作品数，粉丝数，被赞数
 * */
class SearchUserInfo (
    var user_info: HZUserInfo,
    var stat_info: StatInfo,
    var statSign: String? = null
)
