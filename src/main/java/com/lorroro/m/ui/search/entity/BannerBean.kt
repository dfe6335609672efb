/*
 * Banner entry extending SearchTag, with id, index, banner and statType strings that Gson maps and
 * that default to empty.
 */
package com.lorroro.m.ui.search.entity

import com.entity.SearchTag
import com.google.gson.annotations.SerializedName

class BannerBean: SearchTag() {

    @SerializedName("id")
    var id: String = ""
    @SerializedName("index")
    var index: String = ""
    @SerializedName("banner")
    var banner: String = ""
    @SerializedName("statType")
    var statType: String = ""
}
