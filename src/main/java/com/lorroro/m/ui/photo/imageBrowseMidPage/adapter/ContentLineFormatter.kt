@file:JvmName("ContentLineFormatter")

package com.lorroro.m.ui.photo.imageBrowseMidPage.adapter

import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.mobile.utils.RichTextSpans
import kotlin.math.min
import kotlin.text.Regex

/**
 * Binds content text to two TextViews: splits by newline, drops blank lines, formats line1 and line2
 * with truncation and "查看原文".
 * Sets text on tvContentLine1 and tvContentLine2; always returns an empty string.
 */
fun bindContentLines(
    content: String?,
    tvContentLine1: SimpleDraweeSpanTextView,
    tvContentLine2: SimpleDraweeSpanTextView
): String {
    // A null content clears both views and returns, so no text from an earlier bind stays on
    // either.
    val raw = content ?: run {
        RichTextSpans.setDraweeText(tvContentLine1, "")
        RichTextSpans.setDraweeText(tvContentLine2, "")
        return ""
    }
    return try {
        val contentArr = raw.trim().split("\n").filter { it.trim().isNotEmpty() }
        // Each emoji tag counts as a single character when measuring the length
        val minimalChar = "A"
        var line1 = ""
        var line2 = ""

        // Both views are cleared first so a line2 from an earlier bind is not left behind when
        // only line1 gets set.
        RichTextSpans.setDraweeText(tvContentLine1, "")
        RichTextSpans.setDraweeText(tvContentLine2, "")

        if (contentArr.isEmpty()) {
            RichTextSpans.setDraweeText(tvContentLine1, " 查看原文")
        } else {
            val lenCons = 15
            if (contentArr.size == 1) {
                // The lazy match turns each emoji tag, up to its own closing ']', into one
                // character. clineStr is only measured; the shown text is always cut from the
                // raw line.
                val clineStr = contentArr[0].replace(Regex("(\\[e\\|hhz:).*?\\]"), minimalChar)
                if (clineStr.length <= lenCons) {
                    line1 = contentArr[0] + " 查看原文"
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                } else if (clineStr.length <= 35) {
                    line1 = contentArr[0].substring(0, min(20, contentArr[0].length))
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                    // For example, a 25-character line gives characters 0–19 on line1 and 20–24
                    // plus " 查看原文" on line2.
                    line2 = contentArr[0].substring(min(20, contentArr[0].length)) + " 查看原文"
                    RichTextSpans.setDraweeText(tvContentLine2, line2)
                } else {
                    // The raw line is never shorter than clineStr, which is over 35 here, so
                    // cutting at 32 stays in range.
                    line1 = contentArr[0].substring(0, 20)
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                    line2 = contentArr[0].substring(20, 32) + "... 查看原文"
                    RichTextSpans.setDraweeText(tvContentLine2, line2)
                }
            } else {
                val consLen1 = 20
                val consLen2 = 12
                if (contentArr[0].length <= consLen1) {
                    line1 = contentArr[0]
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                    if (contentArr[1].length <= consLen2) {
                        // With two or more lines, "..." is added even when the second line fits
                        // whole.
                        line2 = contentArr[1] + "... 查看原文"
                        RichTextSpans.setDraweeText(tvContentLine2, line2)
                    } else {
                        line2 = contentArr[1].substring(0, min(consLen2, contentArr[1].length)) + "... 查看原文"
                        RichTextSpans.setDraweeText(tvContentLine2, line2)
                    }
                } else if (contentArr[0].length <= 32) {
                    line1 = contentArr[0].substring(0, min(20, contentArr[0].length))
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                    line2 = contentArr[0].substring(min(20, contentArr[0].length)) + "... 查看原文"
                    RichTextSpans.setDraweeText(tvContentLine2, line2)
                } else {
                    line1 = contentArr[0].substring(0, 20)
                    RichTextSpans.setDraweeText(tvContentLine1, line1)
                    line2 = contentArr[0].substring(20, min(32, contentArr[0].length)) + "... 查看原文"
                    RichTextSpans.setDraweeText(tvContentLine2, line2)
                }
            }
        }
        ""
    } catch (e: Exception) {
        // Any exception, including one from a substring bound, falls back to the untrimmed raw
        // text on line1.
        RichTextSpans.setDraweeText(tvContentLine1, raw)
        ""
    }
}
