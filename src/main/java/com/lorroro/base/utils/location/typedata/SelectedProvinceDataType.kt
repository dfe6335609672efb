/*
 * Pairs a tag string with a ProvinceDataType; both start empty.
 */
package com.lorroro.base.utils.location.typedata

/**
 * 省份标签 数据类型
 */
class SelectedProvinceDataType {

    var tag: String? = ""
    var province: ProvinceDataType = ProvinceDataType()

}
