/*
 * Recommended topic title, link and cover image URL, mapped from JSON keys by Gson.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class RecommedTopicInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("cover_pic_url")
    val cover_pic_url: String)
