/*
 * Gson-mapped designer record with nullable properties that default to an empty string or zero.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor; type and
 * isHaveEvaluation are integers defaulting to 0, and small_avatar and big_avatar map to camelCase
 * names.
 */
class SyncDesignerListEntity(@SerializedName("uid") var uid: String? = "",
                             @SerializedName("nick") var nick: String? = "",
                             @SerializedName("position") var position: String? = "",
                             @SerializedName("type") var type: Int? = 0,
                             @SerializedName("avatar") var avatar: String? = "",
                             @SerializedName("small_avatar") var smallAvatar: String? = "",
                             @SerializedName("big_avatar") var bigAvatar: String? = "",
                             @SerializedName("is_have_evaluation") var isHaveEvaluation: Int? = 0)
