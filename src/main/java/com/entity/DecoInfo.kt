/*
 * Gson maps the JSON keys title, sub_title, deco_info and deco_link onto these nullable
 * properties, which have defaults.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class DecoInfo(
    @SerializedName("title")
    var title: String? = "",

    @SerializedName("sub_title")
    var subTitle: String? = "",

    @SerializedName("deco_info")
    var decoInfo: ArrayList<Deco>? = null,

    @SerializedName("deco_link")
    var decoLink: String? = ""


)
