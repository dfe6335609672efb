/*
 * Describes one brand user right or benefit, and binds each Kotlin property to a snake_case JSON
 * key through Gson's SerializedName.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor; rightsNum is
 * typed Any and keeps whatever JSON value type arrives.
 */
class BrandUserInterestsBean(
    @SerializedName("icon")
    var icon: InterestsIcon? = null,
    @SerializedName("rights_desc")
    var rightsDesc: String? = null,
    @SerializedName("rights_name")
    var rightsName: String? = null,
    @SerializedName("rights_num")
    var rightsNum: Any? = null,
    @SerializedName("rights_title")
    var rightsTitle: String? = null,
    @SerializedName("rights_type")
    var rightsType: String? = null,
    @SerializedName("rights_use_pic")
    var rightsUsePic: String? = null,
    @SerializedName("sort_weight")
    var sortWeight: String? = null,
    @SerializedName("source_rights_id")
    var sourceRightsId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("link")
    var link: String? = null
)
