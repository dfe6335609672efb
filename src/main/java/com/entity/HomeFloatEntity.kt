/*
 * Holds a Gson-mapped home float: a type string plus one nested float entry carrying id, banner,
 * link, play count and stat sign.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class HomeFloatEntity(
    @SerializedName(value = "type") var type: String? = "",
    @SerializedName(value = "float") var float: FloatEntity? = null
) {
    /**
     * Declared inner, so each instance keeps a reference to an enclosing HomeFloatEntity.
     */
    inner class FloatEntity(
        @SerializedName(value = "id") var id: String? = "",
        @SerializedName(value = "banner") var banner: String? = "",
        @SerializedName(value = "link") var link: String? = "",
        @SerializedName(value = "play_times") var play_times: Int? = 0,
        @SerializedName(value = "statSign") var statSign: String? = ""
    )
}
