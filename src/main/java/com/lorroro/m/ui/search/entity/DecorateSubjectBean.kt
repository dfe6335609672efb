/*
 * Gson-mapped subject card with an integer id plus title, img and link strings, all defaulting to
 * zero or empty.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class DecorateSubjectBean (
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("img") var img: String = "",
    @SerializedName("link") var link: String = ""
)
