package com.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 装修公司完善的服务信息：量房券、服务范围、服务区域、三类报价区间、简介和地址
 */
@Parcelize
class ServiceInformationBean(
    var type: String = "",
    var coupon_amount: String = "",
    var coupon_desc: String = "",
    var service_scope: ArrayList<String> = arrayListOf(),
    var main_area: String = "",
    var all_min_price: String = "",
    var all_max_price: String = "",
    var half_min_price: String = "",
    var half_max_price: String = "",
    var soft_min_price: String = "",
    var soft_max_price: String = "",
    var profile: String = "",
    var address: String = ""
) : Parcelable
