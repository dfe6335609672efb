/*
 * One emoji category from the server: its emojis, a title, and the emo_type value that
 * EmojiManager passes as the group type when it builds each EmojiGroup.
 */
package com.lorroro.m.emoji.entity

import com.google.gson.annotations.SerializedName
import com.lorroro.emoji.entity.Emoji

class EmojiCategory(
        @SerializedName("list") val list: ArrayList<Emoji>,
        @SerializedName("title") val title: String,
        @SerializedName("emo_type") val type: Int)
