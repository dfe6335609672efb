/*
 * A user's rights summary: a count, a more link and the rights list, all nullable.
 */
package com.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BrandUserInterestsEntity(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("more_link")
    var moreLink: String? = null,
    @SerializedName("list")
    var list: ArrayList<BrandUserInterestsBean>? = null
)
