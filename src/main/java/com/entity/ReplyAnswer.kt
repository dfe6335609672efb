/*
 * Reply title, optional link and type, mapped from JSON by Gson.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class ReplyAnswer(
        @SerializedName("reply_title")
        val replyTitle: String,
        @SerializedName("reply_link")
        val replyLink: String?,
        @SerializedName("reply_type")
        val replyType: Int
) {
    /**
     * Known replyType values: text only, text with a link, text with an image.
     */
    companion object {
        const val REPLY_TEXT = 1//只有文字
        const val REPLY_LINK = 2//文字加链接
        const val REPLY_IMG = 3//文字加图片
    }
}
