package com.entity

/**
 *    desc   : tabconfig
 *
 */
class TabConfig {
    //选中时图标
    var icon_current: String = ""
    //未选中图标
    var icon: String = ""
    //跳转链接
    var link: String = ""
    //标题
    var title: String = ""
}
