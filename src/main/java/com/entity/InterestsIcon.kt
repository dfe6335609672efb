/*
 * Holds two icon strings, for locked and unlocked states, mapped by Gson.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class InterestsIcon(
    @SerializedName("lock")
    var lock: String? = null,

    @SerializedName("unlock")
    var unlock: String? = null
)
