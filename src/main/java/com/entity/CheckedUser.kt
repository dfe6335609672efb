package com.entity

/**
 * note: 关注选中的用户
 */
class CheckedUser (
    //用户id
    var uid:String? = null,
    //是否重新替换队列
    var type:String? = null
)
