/*
 * Pairs a user with a statSign string for Gson decoding; type stays 3 unless the JSON supplies it.
 */
package com.lorroro.m.ui.search.entity

import com.entity.HZUserInfo
import com.google.gson.annotations.SerializedName

class SpecialUserInfo {

    @SerializedName("type")
    var type = 3

    @SerializedName("user_info")
    var sUserInfo: HZUserInfo? = null

    @SerializedName("statSign")
    var statSign: String = ""

}
