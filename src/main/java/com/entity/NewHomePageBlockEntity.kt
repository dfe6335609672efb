/*
 * Gson model of a home page block: type, block item and stat sign, each defaulting to null.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class NewHomePageBlockEntity(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("info")
    var info: HomePageBlockBeanItem? = null,
    @SerializedName("statSign")
    var statSign: String? = null
)
