/*
 * Gson model of an onboarding tag bubble with nested children, emoji, label, id and level.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no SerializedName, so Gson maps it by its own name; it starts at 0.
 */
class OBPubble(
    @SerializedName("child")
    var child: List<Child>? = null,
    @SerializedName("emoji")
    var emoji: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("label_id")
    var labelId: Int? = null,
    @SerializedName("level")
    var level: Int? = null,
    var isChecked: Int =0
)
