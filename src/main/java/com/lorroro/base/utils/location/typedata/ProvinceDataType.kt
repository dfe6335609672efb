/*
 * Holds one province's code and name together with its CityDataType list. Each city carries its
 * own counties, forming a province, city and county tree.
 */
package com.lorroro.base.utils.location.typedata

class ProvinceDataType {
    /**
     * code : 110000
     * name : 北京市
     * cities : [{"code":"110100","name":"北京市","counties":[{"code":"110101","name":"东城区"},{"code":"110102","name":"西城区"},{"code":"110105","name":"朝阳区"},{"code":"110106","name":"丰台区"},{"code":"110107","name":"石景山区"},{"code":"110108","name":"海淀区"},{"code":"110109","name":"门头沟区"},{"code":"110111","name":"房山区"},{"code":"110112","name":"通州区"},{"code":"110113","name":"顺义区"},{"code":"110114","name":"昌平区"},{"code":"110115","name":"大兴区"},{"code":"110116","name":"怀柔区"},{"code":"110117","name":"平谷区"},{"code":"110118","name":"密云区"},{"code":"110119","name":"延庆区"}]}]
     */
    var code: String? = ""
    var name: String? = ""
    /**
     * Starts empty and is declared non-null, so iterating cities needs no null check.
     */
    var cities: MutableList<CityDataType> = arrayListOf()
}
