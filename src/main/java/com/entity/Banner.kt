/*
 * Gson fills these fields from the JSON keys banner, type and statSign.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when its key is absent.
 */
class Banner(@SerializedName("banner")
             var banner: ItemBannerInfo? = null,
             @SerializedName("type")
             var type: Int? = null,
             @SerializedName("statSign")
             var statSign: String? = null)
