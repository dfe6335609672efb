/*
 * Groups DefaultAreaDataType entries under one firstCharter string; the enum names the grouping
 * level.
 */
package com.lorroro.base.utils.location.typedata

/**
 * 组装好的 带有首字母的 地址类型
 */
class FirstCharterAreaDataType {

    var firstCharter: String? = ""
    var areas: MutableList<DefaultAreaDataType> = arrayListOf()
    enum class FirstCharterType {
        PROVINCE, CITY, ALL
    }
}
