/*
 * Gson model pairing a nullable banner list with a nullable type code.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class Channel (
    /**
     * 图片
     */
    @SerializedName("banner_list")
    var bannerList: List<ItemBannerInfo>? = null,
    @SerializedName("type")
    var type: Int? = null)
