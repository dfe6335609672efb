/*
 * Holds a search recommendation group that Gson decodes; the JSON list key fills bannerBean, which
 * stays null when absent.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class SearchRecommendList {
    @SerializedName("name")
    var name: String = ""
    @SerializedName("link")
    var link: String = ""
    @SerializedName("scroll_id")
    var scroll_id: String = ""
    @SerializedName("list")
    var bannerBean: ArrayList<BannerBean>? = null
}
