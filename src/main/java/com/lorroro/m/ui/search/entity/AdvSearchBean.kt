/*
 * Gson-mapped search entry made of an id, a keyword and a link, defaulting to zero or empty
 * strings.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class AdvSearchBean(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("keyword") var keyword: String = "",
    @SerializedName("link") var link: String = ""
)
