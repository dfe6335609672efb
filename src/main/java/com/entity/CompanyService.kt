/*
 * Describes a company's service offer: a price, decoration modes, house scopes and tags as
 * ServiceInfo lists, plus area names, codes and profile text.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CompanyService : Parcelable {
    var is_refer_decoration = 0
    var service_price: HZUserInfo.ServicePrice? = null
    /**
     * List fields start as empty lists, so they are non-null by default.
     */
    var deco_mode: List<ServiceInfo> = arrayListOf()
    var deco_house_scope: List<ServiceInfo> = arrayListOf()
    var service_tag: List<ServiceInfo> = arrayListOf()
    var main_area: String? = ""
    var service_area: String? = ""
    var main_area_code: String? = ""
    var main_area_name: String? = ""
    var profile: String? = ""
}
