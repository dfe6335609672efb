package com.entity

import com.google.gson.annotations.SerializedName

/**
 * 标签
 */
class Child (
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("label_id")
    var labelId: Int? = null,
    /**
     * 0: 代表标签可点
     * 1：代表标签不可点
     */
    var isChecked: Int = 0)
