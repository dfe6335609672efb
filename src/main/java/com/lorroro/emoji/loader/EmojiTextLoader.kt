/*
 * Replaces emoji tags in a builder shown by a SimpleDraweeSpanEditText, rewriting text emoji in
 * place and loading image emoji in the background. replaceEmojis first hands the builder to the
 * EditText, then walks the tags. Type-0 tags are swapped for unicode_str at once, while each
 * type-1 tag starts loadEmojiDrawable with a ReplaceSpanListener that holds that tag's bounds.
 * When the image arrives, the listener posts to the main thread, and replaceSpanOn writes the span
 * over those bounds in the EditText's current text.
 */
package com.lorroro.emoji.loader

import android.text.TextUtils
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.lorroro.emoji.EmojiManager
import com.lorroro.emoji.R
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnSpanLoaderListener
import com.lorroro.emoji.widget.SimpleDraweeSpanEditText
import io.reactivex.android.schedulers.AndroidSchedulers

object EmojiTextLoader : EmojiLoader() {

    /**
     * Type-1 bounds are taken after all earlier type-0 swaps, so they match the builder as it
     * stood at that tag. Swaps further right do not move them.
     */
    fun replaceEmojis(editText: SimpleDraweeSpanEditText, spannable: DraweeSpanStringBuilder): DraweeSpanStringBuilder {
        if (TextUtils.isEmpty(spannable)) {
            // Empty text is returned without being set on the EditText.
            return spannable
        }
        editText.setDraweeSpanStringBuilder(spannable)
        val bracketMatcher = EmojiManager.getBracketPattern().matcher(spannable)
        val size = editText.context.resources.getDimensionPixelOffset(R.dimen.emoji_default_emoji_size1)
        var from = 0
        // The matcher is reset on the changed text after each replacement, so its positions are
        // those of the current text and the search goes on right after the inserted emoji.
        while (bracketMatcher.reset(spannable).find(from)) {
            from = bracketMatcher.end()
            val tag = bracketMatcher.group()
            val emoji = EmojiManager.findEmoji(tag)
            if (emoji == null) {
                continue
            }
            // type 0: text emoji, type 1: image emoji loaded from emo_src
            when (emoji.type) {
                0 -> {
                    spannable.replace(bracketMatcher.start(), bracketMatcher.end(), emoji.unicode_str)
                    // Example: a 7-character tag at 0..7 replaced by 2 characters sets from to 2,
                    // the first index after the new text.
                    from = bracketMatcher.start() + emoji.unicode_str.length
                }
                // from stays at the tag end, so the image tag is not matched again while it waits
                // for its span.
                1 -> loadAnimatedEmoji(editText, emoji, bracketMatcher.start(), bracketMatcher.end())
            }
        }
        return spannable
    }

    private fun replaceSpanOn(text: SimpleDraweeSpanEditText, spannable: DraweeSpanStringBuilder, start: Int, end: Int) {
        // Puts the bounds in order and clamps them at 0; a null text skips the edit.
        text.text?.replace(Math.max(0, Math.min(start, end)), Math.max(0, Math.max(start, end)), spannable)
    }

    private fun loadAnimatedEmoji(editText: SimpleDraweeSpanEditText, emoji: Emoji, start: Int, end: Int) {
        loadEmojiDrawable(editText.context, emoji, ReplaceSpanListener(editText, start, end))
    }

    class ReplaceSpanListener(private val editText: SimpleDraweeSpanEditText, private val start: Int, private val end: Int) : OnSpanLoaderListener {

        override fun onSpanLoaded(span: DraweeSpanStringBuilder) {
            // The callback arrives on a pipeline thread, so the edit is posted to the main thread.
            AndroidSchedulers.mainThread().scheduleDirect({
                EmojiTextLoader.replaceSpanOn(editText, span, start, end)
            })
        }
    }
}
