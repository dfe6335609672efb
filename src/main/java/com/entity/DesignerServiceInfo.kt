/*
 * Holds a designer's service profile as a Parcelable, and @Parcelize writes every constructor
 * property to the parcel. toUserInfo copies a subset of these values into a new HZUserInfo.
 * Callers that need only pricing, area, scope, crew and organization size can then work with that
 * type.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerServiceInfo(
    var address: DesignerAddress? = null,
    var designer_profile: String? = null,
    var honor: String? = null,
    var intro_about: String? = null,
    var intro_photo_id: String? = null,

    /**
     * 入行时间
     */
    var intro_since: String? = null,

    var profile: String? = null,
    var team_size: String? = null,
    var intro_photo: MutableList<PicEntity> = mutableListOf(),

    var designer_price: String? = "",
    var square_price: String? = "",
    var new_main_area: String? = "",
    var new_other_area: ArrayList<String>? = arrayListOf(),
    var service_area: String? = "",
    var service_scope: String? = "",
    var designer_house_scope: String? = "",
    var designer_decoration_range: String? = "",
    var designer_tag: ArrayList<String>? = arrayListOf(),
    var is_refer_decoration: String? = "",
    var designer_crew: String? = "",

    var reply_switch_status: String? = "",

    /*服务区域*/
    var service_spot: ArrayList<HZUserInfo.ServiceSpot>? = arrayListOf(),

    /*公司地址*/
    var new_company_address: String? = "",

    /*组织规模*/
    var org_scope: String? = "",


    var inside_space: String? = "",
    var decoration_mode: String? = "",
    var default_space_type: String? = "",
    var minimum_count_space: String? = ""
) : Parcelable {

    /**
     * Only seven fields are carried over. Address, tags, service_spot and the rest stay at
     * whatever HZUserInfo's constructor sets.
     */
    fun toUserInfo(): HZUserInfo {
        val userInfo = HZUserInfo()
        userInfo.designer_price = designer_price
        userInfo.square_price = square_price
        userInfo.new_main_area = new_main_area
        userInfo.service_scope = service_scope
        userInfo.designer_crew = designer_crew
        userInfo.org_scope = org_scope
        // The entries are appended to the list that the new HZUserInfo already holds rather than
        // assigned, and a null list is skipped.
        new_other_area?.let { userInfo.new_other_area.addAll(it) }
        return userInfo
    }

}
