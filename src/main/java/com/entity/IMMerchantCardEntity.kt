/*
 * Holds a merchant card's cover image, title, description, button text and link, card link and two
 * stat-sign strings, read from JSON keys by Gson.
 */
package com.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code so the card can pass between Android components; each
 * field defaults to an empty string but may still be null.
 */
@Parcelize
class IMMerchantCardEntity (
    @SerializedName("cover_img")
    var coverImg: String?="",

    @SerializedName("title")
    var title: String?="",

    @SerializedName("desc")
    var desc: String?="",

    @SerializedName("button_text")
    var buttonText: String?="",

    @SerializedName("button_link")
    var buttonLink: String?="",

    @SerializedName("link")
    var link: String?="",

    @SerializedName("cardStatSign")
    var cardStatSign: String? = "",

    @SerializedName("buttonStatSign")
    var buttonStatSign: String? = ""
): Parcelable
