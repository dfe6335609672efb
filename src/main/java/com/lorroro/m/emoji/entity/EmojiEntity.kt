/*
 * Emoji payload that Gson reads from the server response and from the cache file, and writes back
 * as the cache JSON; it holds the common emojis and the categories.
 */
package com.lorroro.m.emoji.entity

import com.google.gson.annotations.SerializedName
import com.lorroro.emoji.entity.Emoji

class EmojiEntity (
    @SerializedName("common") val common: ArrayList<Emoji>,
    @SerializedName("list") val list: ArrayList<EmojiCategory>,

    @SerializedName("next_time") val next_time: Long
) {
}
