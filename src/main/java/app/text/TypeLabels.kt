/*
 * Maps a content type key to a Chinese display label; empty input gets a default label, and
 * unknown keys are returned unchanged.
 */
package app.text

import android.text.TextUtils

fun String.convertTypeText(): String {
    if (TextUtils.isEmpty(this)) return "类型"
    return when {
        TextUtils.equals(this, "photo") -> "图片"
        TextUtils.equals(this, "blank") -> "文章"
        TextUtils.equals(this, "article") -> "整屋"
        TextUtils.equals(this, "answer") -> "回答"
        TextUtils.equals(this, "video") -> "视频"
        TextUtils.equals(this, "diary") -> "日记"
        else -> this
    }
}
