/*
 * Holds the big and small onboarding bubble lists, read from pubble_big and pubble_samll.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class OnBoardingTagEntity(
    @SerializedName("pubble_big")
    var pubbleBig: List<OBPubble>? = null,
    @SerializedName("pubble_samll")
    var pubbleSamll: List<OBPubble>? = null
)
