/*
 * Gson maps the JSON "banner" and "channel" keys onto two nullable objects.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class CreatorBannerEntity (
    @SerializedName("banner")
    var banner: Banner? = null,
    @SerializedName("channel")
    var channel: Channel? = null
)
