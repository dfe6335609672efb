/*
 * Shows text with emojis: the current span builder is detached, then null text becomes empty and
 * passes through EmojiLoader.applyEmojis.
 */
package com.lorroro.emoji

import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.emoji.loader.EmojiLoader

fun SimpleDraweeSpanTextView.setEmojiText(text: String?) {
    detachCurrentDraweeSpanStringBuilder()
    val builder = DraweeSpanStringBuilder(text.orEmpty())
    setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(context, builder))
}
