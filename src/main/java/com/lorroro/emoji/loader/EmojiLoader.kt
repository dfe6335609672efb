/*
 * Turns bracketed emoji tags in text into emoji, either by swapping in a Unicode string or by
 * attaching an image span, and counts how many units the tags are worth. Each scan runs the shared
 * bracket pattern from EmojiManager over the text and looks up every match with findEmoji,
 * skipping tags it does not know. The emoji type picks the path: 0 for text and 1 for an image at
 * emo_src. For an EditText, image emoji are fetched as encoded bytes through the Fresco pipeline,
 * decoded in EmojiImageSubscriber and handed to an OnSpanLoaderListener, whose implementations
 * post the edit to the main thread. The edit lands either at tag bounds captured when the match
 * was found or at the selection read once the image is ready.
 */
package com.lorroro.emoji.loader

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.emoji.EmojiManager
import com.lorroro.emoji.R
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnSpanLoaderListener
import com.lorroro.emoji.widget.SimpleDraweeSpanEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.ByteArrayOutputStream
import java.util.regex.Matcher

/**
 * Open so that EmojiTextLoader can extend it and call loadEmojiDrawable from its own scan.
 */
open class EmojiLoader {

    companion object EmojiLoaderHelper {

        /**
         * Sums units over known tags only; unknown tags and plain text add nothing. Example: a
         * type-1 tag whose name is 4 characters plus one type-0 tag gives 4 + 1 = 5.
         */
        fun countEmojiUnits(spannable: DraweeSpanStringBuilder): Int {
            // Empty text returns 0 without building a matcher.
            if (TextUtils.isEmpty(spannable)) {
                return 0
            }
            val bracketMatcher = EmojiManager.getBracketPattern().matcher(spannable)
            var result = 0
            while (bracketMatcher.find()) {
                val tag = bracketMatcher.group()
                val emoji = EmojiManager.findEmoji(tag)
                if (emoji == null) {
                    continue
                }
                // an image emoji counts as its whole name, any other emoji as one unit
                if (emoji.type == 1) {
                    result += emoji.name.length
                } else {
                    result++
                }
            }
            return result
        }

        /**
         * Edits the given builder in place and returns the same object. Type-0 tags become their
         * unicode text, and type-1 tags keep their text but get a Fresco-backed image span, square
         * at emoji_default_emoji_size1. Other types are left alone.
         */
        fun applyEmojis(context: Context, spannable: DraweeSpanStringBuilder): DraweeSpanStringBuilder {
            if (TextUtils.isEmpty(spannable)) {
                return spannable
            }
            val bracketMatcher = EmojiManager.getBracketPattern().matcher(spannable)
            val size = context.resources.getDimensionPixelOffset(R.dimen.emoji_default_emoji_size1)
            // Total characters removed by earlier type-0 replacements, subtracted from matcher
            // positions to map them onto the shortened builder. Example: a 7-character tag
            // replaced by a 2-character unicode string adds 5, so a later match at 10..17 is
            // edited at 5..12.
            var offset = 0
            while (bracketMatcher.find()) {
                val tag = bracketMatcher.group()
                val emoji = EmojiManager.findEmoji(tag)
                if (emoji == null) {
                    continue
                }
                when (emoji.type) {
                    0 -> {
                        spannable.replace(bracketMatcher.start() - offset, bracketMatcher.end() - offset, emoji.unicode)
                        offset += bracketMatcher.end() - bracketMatcher.start() - emoji.unicode.length
                    }
                    1 -> {
                        val placeholder = GenericDraweeHierarchyBuilder.newInstance(context.resources)
                                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                .build()
                        val controller = Fresco.newDraweeControllerBuilder()
                                .setUri(Uri.parse(emoji.emo_src))
                                .setAutoPlayAnimations(true)
                                .build()
                        // A span does not change the text length, so offset is left as it is.
                        spannable.setImageSpan(context, placeholder, controller, bracketMatcher.start() - offset, bracketMatcher.end() - offset - 1, size, size, true, 2)
                    }
                }
            }
            return spannable
        }
    }

    fun measureEmojis(str: CharSequence): Int {
        // The text is wrapped in a new builder, so the caller's sequence is only read.
        return EmojiLoaderHelper.countEmojiUnits(DraweeSpanStringBuilder(str))
    }

    /**
     * Scans str, not the EditText's text, so each recorded range only fits while the EditText
     * holds str unchanged up to that tag. Only type-1 tags get work, and each starts its own
     * fetch, so spans may arrive in any order. Type-0 tags stay as text.
     */
    fun loadEmojiSpans(editText: SimpleDraweeSpanEditText, str: String) {
        val bracketMatcher = EmojiManager.getBracketPattern().matcher(DraweeSpanStringBuilder(str))
        while (bracketMatcher.find()) {
            val match = bracketMatcher.group()
            val emoji = EmojiManager.findEmoji(match)
            if (emoji == null) {
                continue
            }
            if (emoji.type == 1) {
                loadEmojiDrawable(editText.context, emoji, MatchSpanListener(editText, bracketMatcher))
            }
        }
    }

    /**
     * A type-1 emoji goes in only after its image loads, at whatever selection exists then. Any
     * other type inserts its unicode text at the current selection at once.
     */
    fun insertEmoji(editText: SimpleDraweeSpanEditText, emojiBean: Emoji) {
        when (emojiBean.type) {
            1 -> loadEmojiDrawable(editText.context, emojiBean, object : OnSpanLoaderListener {
                override fun onSpanLoaded(span: DraweeSpanStringBuilder) {
                    // The load callback runs on the thread that delivered the image, so the edit
                    // is posted to the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect({ replaceSelection(editText, span) })
                }
            })
            else -> replaceSelection(editText, emojiBean.unicode)
        }
    }

    /**
     * The builder's text is emoji.name, and the span later covers all of it. CallerThreadExecutor
     * runs the subscriber on whichever pipeline thread finishes the fetch, which is why callers
     * post their edits to the main thread. The listener hears only of a successful decode.
     */
    fun loadEmojiDrawable(context: Context, emoji: Emoji, onSpanLoaderListener: OnSpanLoaderListener) {
        val builder = DraweeSpanStringBuilder(emoji.name)
        val size = context.resources.getDimensionPixelOffset(R.dimen.emoji_default_emoji_size1)
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(emoji.emo_src), "Context").subscribe(
                EmojiImageSubscriber(size, builder, emoji, onSpanLoaderListener),
                com.facebook.common.executors.CallerThreadExecutor.getInstance()
        )
    }

    /**
     * Turns the encoded bytes into a bitmap span over the whole emoji name and passes the builder
     * to the listener.
     */
    internal class EmojiImageSubscriber(private val size: Int, private val builder: DraweeSpanStringBuilder, private val emoji: Emoji, private val listener: OnSpanLoaderListener) : BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
        override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
            // Intermediate results are ignored; only the final one is decoded.
            if (!dataSource.isFinished) {
                return
            }
            val image = dataSource.result
            if (image != null) {
                val buffer = image.get()
                val inputStream = PooledByteBufferInputStream(buffer)
                try {
                    // The bytes are copied out in 1000-byte chunks because BitmapFactory needs one
                    // contiguous array; 1000 only sets the chunk size and the starting capacity.
                    val bos = ByteArrayOutputStream(1000)
                    val bytes = ByteArray(1000)
                    while (true) {
                        val read = inputStream.read(bytes)
                        if (read == -1) {
                            break
                        }
                        bos.write(bytes, 0, read)
                    }
                    inputStream.close()
                    bos.close()
                    val bitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size())
                    val drawable = BitmapDrawable(null as Resources?, bitmap)
                    // The bounds fix the drawn size at size by size pixels, whatever the bitmap's
                    // own dimensions.
                    drawable.setBounds(0, 0, size, size)
                    // Text typed at either edge stays outside the span.
                    builder.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), 0, emoji.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    listener.onSpanLoaded(builder)
                } catch (e: Exception) {
                    // A read or decode error is only logged, and the listener is not called.
                    e.printStackTrace()
                } finally {
                    // Both are closed even after an error; closing the reference taken from
                    // dataSource.result releases the pooled buffer.
                    com.facebook.common.internal.Closeables.closeQuietly(inputStream)
                    CloseableReference.closeSafely(image)
                }
            }
        }

        /**
         * Failures are ignored, so a listener never hears of a failed fetch.
         */
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
        }
    }

    internal class MatchSpanListener(private val editText: SimpleDraweeSpanEditText, bracketMatcher: Matcher) : OnSpanLoaderListener {
        // the matcher keeps searching before the span arrives, so the bounds are taken now
        private val start = bracketMatcher.start()
        private val end = bracketMatcher.end()

        /**
         * Writes the span over the tag range that loadEmojiSpans found.
         */
        override fun onSpanLoaded(span: DraweeSpanStringBuilder) {
            AndroidSchedulers.mainThread().scheduleDirect({
                val text = editText.text
                // The bounds are put in order and clamped at 0; a null text skips the edit.
                val replaceStart = Math.max(0, Math.min(start, end))
                val replaceEnd = Math.max(0, Math.max(replaceStart, end))
                text?.replace(replaceStart, replaceEnd, span)
            })
        }
    }

    /**
     * 创建一个emoji span,并指定了span占位
     */
    fun createEmojiSpan(context: Context, emoji: Emoji): DraweeSpanStringBuilder {
        // Returns at once without waiting on the network: type 1 gets a Drawee span whose
        // controller loads and animates the image itself, type 0 gets a local drawable from
        // emoji.getDrawable, and any other type returns plain name text.
        val builder = DraweeSpanStringBuilder(emoji.name)
        val size = context.resources.getDimensionPixelOffset(R.dimen.emoji_default_emoji_size1)
        when (emoji.type) {
            1 -> {
                val placeholder = GenericDraweeHierarchyBuilder.newInstance(context.resources)
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .build()
                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(emoji.emo_src))
                        .setAutoPlayAnimations(true)
                        .build()
                builder.setImageSpan(context, placeholder, controller, 0, emoji.name.length - 1, size, size, true, 2)
            }
            0 -> {
                val drawable = emoji.getDrawable(context)
                drawable.setBounds(0, 0, size, size)
                builder.setSpan(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), 0, emoji.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /**
     * Works for a caret or for a selection made in either direction. Example: a selection from 5
     * back to 2 replaces 2..5, and a caret at 3 inserts at 3. A selection index of -1 is clamped
     * to 0, which inserts at the start.
     */
    fun replaceSelection(editText: EditText, spannable: CharSequence?) {
        val text = editText.text
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        val start = Math.max(0, Math.min(selectionStart, selectionEnd))
        text.replace(start, Math.max(0, Math.max(selectionStart, selectionEnd)), spannable)
    }
}
