/*
 * Gson-mapped association response holding an is_over flag, a nullable list of SearchContentInfo
 * items and a pre_search_id string.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class AssociationBean {
    @SerializedName("is_over")
    var is_over: Int = 0
    @SerializedName("list")
    var list: ArrayList<SearchContentInfo>? = null
    @SerializedName("pre_search_id")
    var pre_search_id: String = ""
}
