/*
 * Describes one company tag: name, description, link, an icon-display flag, a selection state and
 * a height.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CompanyTag : Parcelable{
    /**公司标签名称*/
    var name : String? = ""
    /**标签描述*/
    var desc : String? = ""
    /**链接*/
    var link : String? = ""
    /**是否显示icon*/
    var is_show_icon : Int? = 0
    /**是否选中*/
    var selected = false
    var height = 0
}
