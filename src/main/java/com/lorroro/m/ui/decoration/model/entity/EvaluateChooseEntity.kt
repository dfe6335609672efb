/*
 * Gson model of a selectable evaluation option with two icons and nested sub-options that form a
 * tree.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EvaluateChooseEntity constructor(
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("key")
        var key: String? = "",
        @SerializedName("icon_light")
        var iconChoose: String? = "",
        @SerializedName("icon_dark")
        var iconNormal: String? = "",
        @SerializedName("choose")
        var choose: Int? = 0,
        @SerializedName("sub")
        var sub: ArrayList<EvaluateChooseEntity>? = ArrayList()
){

}
