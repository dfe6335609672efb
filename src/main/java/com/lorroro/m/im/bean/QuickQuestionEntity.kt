/*
 * Holds quick question entries from the JSON key "list" with a "statSign" value, and the list
 * starts as an empty ArrayList.
 */
package com.lorroro.m.im.bean

import com.google.gson.annotations.SerializedName

class QuickQuestionEntity(
        @SerializedName("statSign")
        var statSign: String? = "",
        @SerializedName("list")
        var list: ArrayList<QuickQuestionEntityList>? = ArrayList()
)
