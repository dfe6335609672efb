/*
 * Gson-mapped pair of a keyword and its text, both nullable.
 */
package com.lorroro.m.im.bean

import com.google.gson.annotations.SerializedName

class QuickQuestionEntityList(
    @SerializedName("keyWord") var keyWord: String? = "",
    @SerializedName("text") var text: String? = ""
)
